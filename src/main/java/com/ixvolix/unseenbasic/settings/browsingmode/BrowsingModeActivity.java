package com.ixvolix.unseenbasic.settings.browsingmode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.browsing.BrowsingModeNavigator;
import app.settings.ui.AppSettings;
import app.settings.preferences.BrowseFasterOptionsFragment;
import app.settings.preferences.BrowsingModeNoopSelectListener;
import app.settings.preferences.BrowsingModeSnackbarListener;

import b.h.b.c.y.o;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.ixvolix.unseenbasic.R;

import d.o.b.e0;

public class BrowsingModeActivity extends BaseActivity implements BrowsingModeAdapter.ItemClickListener {

    @BindView
    public Toolbar toolbar;
    @BindView
    public RecyclerView browsingModeListView;

    @BindView
    public CoordinatorLayout coordinatorLayout;

    public BrowsingModeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsing_mode);
        ButterKnife.a(this, getWindow().getDecorView());
        setSupportActionBar(toolbar);
        getSupportActionBar().m(true);
        // The adapter is created before the list and the fragment are set up, and the listener is
        // set only after the adapter is attached.
        adapter = new BrowsingModeAdapter(this);
        browsingModeListView.setLayoutManager(new LinearLayoutManager(1, false));
        browsingModeListView.setAdapter(adapter);
        adapter.itemClickListener = this;

        FragmentManager fragmentManager = getSupportFragmentManager();
        e0 fragmentTransaction = new d.o.b.a(fragmentManager);

        Fragment browseFasterPreferencesFragment = new BrowseFasterOptionsFragment();
        // The options fragment gets an empty argument bundle.
        Bundle bundle = new Bundle();
        browseFasterPreferencesFragment.setArguments(bundle);
        fragmentTransaction.e(R.id.browse_faster_preferences_container, browseFasterPreferencesFragment);
        fragmentTransaction.c();
    }

    @Override
    public void onDestroy() {
        // Swapping in the no-op listener means adapter callbacks after destruction never reach
        // this activity.
        adapter.itemClickListener = BrowsingModeNoopSelectListener.INSTANCE;
        adapter.items.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.a_4.b();
    }

    @Override
    public void onBrowsingModeSelected(int browsingMode, View itemView) {
        // Any mode other than 1 leaves overlay off; mode 1 turns it on only while overlay
        // permission is held.
        AppSettings.get(this).setOverlayEnabled(browsingMode == 1);
        if (browsingMode == 1) {
            if (BrowsingModeNavigator.hasOverlayPermission(this)) {
                AppSettings.get(this).setOverlayEnabled(true);
            } else {
                // Without permission the setting stays off and the snackbar below offers a grant
                // action instead.
                AppSettings.get(this).setOverlayEnabled(false);

                Snackbar snackbar = Snackbar.make(coordinatorLayout,
                        coordinatorLayout.getResources().getText(R.string.overlay_permission_content), -2);

                BrowsingModeSnackbarListener grantListener = new BrowsingModeSnackbarListener(this, snackbar);

                // Attach the "grant" action button to the snackbar by hand
                CharSequence actionText = snackbar.f.getText(R.string.grant);
                TextView actionView = ((SnackbarContentLayout) snackbar.g.getChildAt(0)).getActionView();
                // An empty grant string yields no action button: the view is hidden and its click
                // listener removed.
                if (!TextUtils.isEmpty(actionText)) {
                    snackbar.u = true;
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(actionText);
                    actionView.setOnClickListener(new o(snackbar, grantListener));
                } else {
                    actionView.setVisibility(View.GONE);
                    actionView.setOnClickListener(null);
                    snackbar.u = false;
                }

                snackbar.k();
            }
        } else {
            AppSettings.get(this).setOverlayEnabled(false);
        }
        adapter.a_4.b();
    }

}
