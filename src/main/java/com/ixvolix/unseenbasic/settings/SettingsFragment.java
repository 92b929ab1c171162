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
import com.ixvolix.unseenbasic.settings.appandaccount.GeneralSettingsFragment;
import com.ixvolix.unseenbasic.settings.browsingmode.BrowsingModeActivity;

/**
 * The settings page of the home screen: the settings groups (each opens its screen) over the app
 * and account settings.
 */
public class SettingsFragment extends Fragment implements SettingsGroupAdapter.ItemClickListener {

    public SettingsGroupAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        adapter = new SettingsGroupAdapter(requireContext());
        adapter.listener = this;
        RecyclerView groups = view.findViewById(R.id.settings_group_list);
        groups.setLayoutManager(new LinearLayoutManager(requireContext()));
        groups.setAdapter(adapter);
        if (getChildFragmentManager().findFragmentById(R.id.general_settings_container) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.general_settings_container, new GeneralSettingsFragment()).commit();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        adapter.listener = SettingsNoopSelectListener.INSTANCE;
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int pos, View v) {
        // row 0: browsing mode
        startActivity(new Intent(requireContext(), BrowsingModeActivity.class));
    }
}
