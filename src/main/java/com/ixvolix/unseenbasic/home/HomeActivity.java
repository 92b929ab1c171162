package com.ixvolix.unseenbasic.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.home.fragment.HomeFragment;

import app.home.ActiveFragmentManager;
import app.home.AppBarOffsetListener;
import app.home.HomeTabListener;
import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

/**
 * The launcher screen: a collapsing app bar over the home pages, switched by the bottom navigation.
 */
public class HomeActivity extends AppCompatActivity {

    public ActiveFragmentManager activeFragmentManager;
    public int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((AppBarLayout) findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarOffsetListener(this));

        activeFragmentManager = new ActiveFragmentManager(getSupportFragmentManager(), R.id.fragmentContainer);
        activeFragmentManager.addPage(R.id.navigation_home, HomeFragment.class);
        activeFragmentManager.addPage(R.id.navigation_settings, com.ixvolix.unseenbasic.settings.SettingsFragment.class);

        BottomNavigation bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnMenuItemClickListener(new HomeTabListener(this));
        // after a restart the fragment manager brings the pages back shown or hidden as they were
        if (savedInstanceState == null) {
            activeFragmentManager.select(R.id.navigation_home);
        }
    }

    /**
     * The home listeners (Kotlin) read views of this screen that are always there.
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
