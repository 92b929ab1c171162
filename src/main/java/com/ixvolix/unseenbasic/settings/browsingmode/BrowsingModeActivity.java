/*
 * Shows the browsing-mode choices in a vertical list with a fragment of faster-browsing options
 * beneath it, and turns an item click into the overlay setting in AppSettings. Choosing mode 1
 * enables the overlay only when BrowsingModeNavigator reports overlay permission; otherwise the
 * setting stays off and an indefinite snackbar offers a grant action. The adapter is created and
 * wired in onCreate, redrawn on each resume and after each click, and detached in onDestroy.
 */
package com.ixvolix.unseenbasic.settings.browsingmode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.browsing.BrowsingModeNavigator;
import app.settings.ui.AppSettings;
import app.settings.preferences.BrowseFasterOptionsFragment;
import app.settings.preferences.BrowsingModeNoopSelectListener;
import app.settings.preferences.BrowsingModeSnackbarListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.ixvolix.unseenbasic.R;

public class BrowsingModeActivity extends BaseActivity implements BrowsingModeAdapter.ItemClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.browsing_mode_list_view)
    public RecyclerView browsingModeListView;

    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;

    public BrowsingModeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsing_mode);
        // Views are bound from the decor view before any of them is used, because
        // setSupportActionBar and the list setup below need these fields to be non-null.
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new BrowsingModeAdapter(this);
        browsingModeListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        browsingModeListView.setAdapter(adapter);
        // Clicks on list rows reach onItemClick only through this field, so it must be assigned
        // after the adapter is created.
        adapter.itemClickListener = this;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment browseFasterPreferencesFragment = new BrowseFasterOptionsFragment();
        Bundle bundle = new Bundle();
        browseFasterPreferencesFragment.setArguments(bundle);
        // Using replace swaps out any fragment already in the container, so running onCreate again
        // leaves one options fragment there.
        fragmentTransaction.replace(R.id.browse_faster_preferences_container, browseFasterPreferencesFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        // The no-op listener keeps late adapter callbacks from reaching this destroyed activity,
        // and clearing the items drops the adapter's data.
        adapter.itemClickListener = BrowsingModeNoopSelectListener.INSTANCE;
        adapter.items.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row on resume makes the list match the current overlay setting.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int browsingMode, View itemView) {
        // This provisional value is always overwritten below: mode 1 with permission gives true,
        // mode 1 without it gives false, and any other mode, for example 0, gives false.
        AppSettings.getInstance(this).setOverlayEnabled(browsingMode == 1);
        if (browsingMode == 1) {
            if (BrowsingModeNavigator.hasOverlayPermission(this)) {
                AppSettings.getInstance(this).setOverlayEnabled(true);
            } else {
                AppSettings.getInstance(this).setOverlayEnabled(false);

                Snackbar snackbar = Snackbar.make(coordinatorLayout,
                        coordinatorLayout.getResources().getText(R.string.overlay_permission_content), Snackbar.LENGTH_INDEFINITE);

                BrowsingModeSnackbarListener grantListener = new BrowsingModeSnackbarListener(this, snackbar);

                // Attach the "grant" action button to the snackbar by hand
                CharSequence actionText = snackbar.getContext().getText(R.string.grant);
                // The action view is taken from the snackbar's first child, which must be a
                // SnackbarContentLayout or this cast fails.
                TextView actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
                // An empty grant string hides the action and removes its listener, so the snackbar
                // shows only the message.
                if (!TextUtils.isEmpty(actionText)) {
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(actionText);
                    // A tap reaches grantListener only through this wrapper, which also holds the
                    // snackbar.
                    actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, grantListener));
                } else {
                    actionView.setVisibility(View.GONE);
                    actionView.setOnClickListener(null);
                }

                snackbar.show();
            }
        } else {
            AppSettings.getInstance(this).setOverlayEnabled(false);
        }
        // Every click ends with a full refresh so the rows show the newly chosen mode.
        adapter.notifyDataSetChanged();
    }

}
