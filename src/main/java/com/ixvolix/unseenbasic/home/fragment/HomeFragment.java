package com.ixvolix.unseenbasic.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;

/**
 * The first page of the home screen: site tiles, the ad holder and the recent sites.
 */
public class HomeFragment extends Fragment {
    public static int n;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((Valvavex) context.getApplicationContext()).appComponents.fragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requireActivity().setTitle(R.string.app_name);
        }
    }
}
