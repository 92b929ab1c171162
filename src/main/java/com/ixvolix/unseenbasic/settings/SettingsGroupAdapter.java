/*
 * Shows the settings_groups string array as a list. The constructor reads the array once, and
 * onBindViewHolder puts the entry at each position into the row's title. Each inflated row gets a
 * SettingsItemClickListener built from this adapter and its holder. The public listener field
 * starts as SettingsNoopItemListener.INSTANCE, and the owning screen can reassign it.
 */
package com.ixvolix.unseenbasic.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.SettingsItemClickListener;
import app.settings.ui.SettingsNoopItemListener;

import com.ixvolix.unseenbasic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings groups, one row each; a click hands the row's position to the listener.
 */
public class SettingsGroupAdapter extends RecyclerView.Adapter<SettingsGroupAdapter.SettingsItemViewHolder> {

    public final Context context;
    public final List<String> items;
    public ItemClickListener listener = SettingsNoopItemListener.INSTANCE;

    public SettingsGroupAdapter(Context context) {
        this.context = context;
        // The array is read only here, so getItemCount and onBindViewHolder share this one list,
        // and a row's position indexes straight into it.
        this.items = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.settings_groups)));
    }

    @Override
    public SettingsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_about_list_item_template, parent, false);
        SettingsItemViewHolder holder = new SettingsItemViewHolder(view);
        // The listener is attached once per inflated view rather than in onBindViewHolder. A
        // recycled row keeps the same listener object, which holds the holder instead of a fixed
        // position.
        view.setOnClickListener(new SettingsItemClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SettingsItemViewHolder holder, int position) {
        holder.title.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(int pos, View v);
    }

    public static class SettingsItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public SettingsItemViewHolder(View itemView) {
            super(itemView);
            // Only the about_app_title TextView of the inflated template is looked up; any other
            // views in it keep what the layout gives them.
            title = itemView.findViewById(R.id.about_app_title);
        }
    }
}
