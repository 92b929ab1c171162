/*
 * Binds the providers list to rows and forwards a row tap to ProviderSelectionActivity.select.
 * providers starts empty, so no rows show until it is filled or replaced.
 */
package com.ixvolix.unseenbasic.browsing.providerselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.apps.model.Provider;

import com.ixvolix.unseenbasic.R;

import java.util.ArrayList;

/**
 * One row a provider: its name, and its package with a mark when it offers custom tabs.
 */
public class ProvidersAdapter extends RecyclerView.Adapter<ProvidersAdapter.ProviderHolder> {
    public final ProviderSelectionActivity activity;
    /**
     * The list is public and replaceable. Whoever changes it must notify the adapter, because
     * getItemCount and onBindViewHolder read it directly.
     */
    public ArrayList<Provider> providers = new ArrayList<>();

    public ProvidersAdapter(ProviderSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public ProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProviderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProviderHolder holder, int position) {
        Provider provider = providers.get(position);
        holder.name.setText(provider.appName);
        // Custom tab providers show their package inside the provider_custom_tabs string. Other
        // providers show the bare package name.
        holder.detail.setText(provider.customTabs ? activity.getString(R.string.provider_custom_tabs, provider.packageName) : provider.packageName);
        // The listener is reset on every bind and captures the provider bound now, so a recycled
        // row always selects its current provider.
        holder.itemView.setOnClickListener(view -> activity.select(provider));
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    public static class ProviderHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView detail;

        public ProviderHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.providerName);
            detail = itemView.findViewById(R.id.providerDetail);
        }
    }
}
