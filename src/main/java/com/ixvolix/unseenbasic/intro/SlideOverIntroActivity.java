package com.ixvolix.unseenbasic.intro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvolix.unseenbasic.intro.fragments.SlideOverExplanationFragment;

/**
 * A plain screen that shows the slide-over intro page.
 */
public class SlideOverIntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // after a restart the fragment manager brings the page back
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SlideOverExplanationFragment()).commit();
        }
    }
}
