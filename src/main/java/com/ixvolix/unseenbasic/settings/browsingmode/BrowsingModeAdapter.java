/*
 * Lists the browsing_modes string array as rows of CheckedTextView and checks the row that matches
 * the overlay setting. Each inflated row gets a BrowsingModeItemClickListener built from this
 * adapter and its holder. itemClickListener starts as BrowsingModeNoopListener.INSTANCE and is
 * public, so the owning screen can replace it.
 */
package com.ixvolix.unseenbasic.settings.browsingmode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.preferences.BrowsingModeItemClickListener;
import app.settings.preferences.BrowsingModeNoopListener;
import app.settings.ui.AppSettings;

import com.ixvolix.unseenbasic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The browsing modes, one row each (position = mode; 1 = overlay mode), the current one checked.
 */
public class BrowsingModeAdapter extends RecyclerView.Adapter<BrowsingModeAdapter.BrowsingModeViewHolder> {

    public final Context context;
    public final List<String> items;
    public ItemClickListener itemClickListener = BrowsingModeNoopListener.INSTANCE;

    public BrowsingModeAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.browsing_modes)));
    }

    @Override
    public BrowsingModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.browsing_mode_item, parent, false);
        BrowsingModeViewHolder holder = new BrowsingModeViewHolder(view);
        view.setOnClickListener(new BrowsingModeItemClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BrowsingModeViewHolder holder, int position) {
        // The setting is read on every bind rather than cached, so after it changes, notifying the
        // adapter is enough to move the check. Example: isOverlayEnabled true gives current = 1,
        // so row 1 is checked and row 0 is not; false checks row 0. A row at index 2 or higher
        // never matches.
        int current = AppSettings.getInstance(context).isOverlayEnabled() ? 1 : 0;
        holder.title.setText(items.get(position));
        holder.title.setChecked(position == current);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    public static class BrowsingModeViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView title;

        public BrowsingModeViewHolder(View itemView) {
            super(itemView);
            // The inflated root itself is cast, so browsing_mode_item must have a CheckedTextView
            // at its root or this throws ClassCastException.
            title = (CheckedTextView) itemView;
        }
    }
}
