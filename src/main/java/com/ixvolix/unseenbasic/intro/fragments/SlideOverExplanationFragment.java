/*
 * Inflates the slide-over intro layout. Once the view exists, it posts a
 * SlideOverCloseToastRunnable to run 1000 ms later through the view's queue. The runnable is given
 * this fragment, not the view.
 */
package com.ixvolix.unseenbasic.intro.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.intro.SlideOverCloseToastRunnable;

import com.ixvolix.unseenbasic.R;

/**
 * Intro page explaining slide-over pages; a moment after it shows, it prompts how to close one.
 */
public class SlideOverExplanationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slide_over_explanation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.postDelayed(new SlideOverCloseToastRunnable(this), 1000L);
    }
}
