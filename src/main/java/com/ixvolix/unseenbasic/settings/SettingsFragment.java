/*
 * Settings page of the home screen. A list of settings groups from SettingsGroupAdapter reports
 * clicks to this fragment, which maps the row position to the screen to open. A
 * GeneralSettingsFragment is added as a child below the groups, at most once. When the view is
 * destroyed, the adapter's listener is swapped for a no-op. When the page is shown again, the
 * title is reset.
 */
package com.ixvolix.unseenbasic.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.SettingsNoopSelectListener;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.browsing.providerselection.ProviderSelectionActivity;
import com.ixvolix.unseenbasic.intro.SlideOverIntroActivity;
import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;
import com.ixvolix.unseenbasic.settings.appandaccount.GeneralSettingsFragment;
import com.ixvolix.unseenbasic.settings.browsingmode.BrowsingModeActivity;
import com.ixvolix.unseenbasic.tabs.ui.TabsActivity;

/**
 * The settings page of the home screen: the settings groups (each opens its screen) over the app
 * and account settings.
 */
public class SettingsFragment extends Fragment implements SettingsGroupAdapter.ItemClickListener {

    /**
     * Replaced on every view creation. Kept as a field so onDestroyView can reach the same
     * adapter.
     */
    public SettingsGroupAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Built with a fresh adapter each time the view is created; this fragment is set as its
        // listener right after.
        adapter = new SettingsGroupAdapter(requireContext());
        adapter.listener = this;
        RecyclerView groups = view.findViewById(R.id.settings_group_list);
        groups.setLayoutManager(new LinearLayoutManager(requireContext()));
        groups.setAdapter(adapter);
        // After a recreation, the child fragment manager has already restored the general
        // settings. The check keeps a second one from being committed on top.
        if (getChildFragmentManager().findFragmentById(R.id.general_settings_container) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.general_settings_container, new GeneralSettingsFragment()).commit();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // A late click on the old adapter lands on a listener that does nothing, instead of
        // starting an activity from a fragment that has no view.
        adapter.listener = SettingsNoopSelectListener.INSTANCE;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Pages are switched by hide and show, so the title is set whenever this one becomes
            // visible.
            requireActivity().setTitle(R.string.nav_settings);
        }
    }

    /**
     * The rows of R.array.settings_groups, in order: browsing mode, tabs, per-app settings, secondary
     * browser, rate the app, slide-over intro.
     */
    @Override
    public void onItemClick(int pos, View v) {
        // Positions outside 0 to 5 do nothing. Position 4 shows the rating dialog instead of
        // starting an activity.
        switch (pos) {
            case 0:
                startActivity(new Intent(requireContext(), BrowsingModeActivity.class));
                break;
            case 1:
                startActivity(new Intent(requireContext(), TabsActivity.class));
                break;
            case 2:
                startActivity(new Intent(requireContext(), PerAppSettingsActivity.class));
                break;
            case 3:
                startActivity(new Intent(requireContext(), ProviderSelectionActivity.class));
                break;
            case 4:
                Valvavex.showRatingDialog(requireContext());
                break;
            case 5:
                startActivity(new Intent(requireContext(), SlideOverIntroActivity.class));
                break;
        }
    }
}
