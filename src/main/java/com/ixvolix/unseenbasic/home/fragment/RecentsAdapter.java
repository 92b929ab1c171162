/*
 * Adapter for the recent-sites list. Each row shows a Website's safeLabel and url, and a click
 * listener built from that website and its holder is set on every bind. RecentsDiff compares an
 * old and a new list for DiffUtil. Rows match by Website.equals, and matched rows count as
 * unchanged when their safeLabel is equal. Each holder copies the adapter's browserController when
 * it is built.
 */
package com.ixvolix.unseenbasic.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.data.website.model.Website;

import java.util.ArrayList;
import java.util.List;

import app.home.state.RecentSiteClickListener;
import app.websites.BrowserController;

/**
 * The recent sites of the home page; RecentsObserver swaps the items and dispatches a RecentsDiff.
 */
public class RecentsAdapter extends RecyclerView.Adapter<RecentsAdapter.RecentsViewHolder> {
    public final BrowserController browserController;
    /**
     * Final, and changed in place by whoever updates the recents. After each change the adapter
     * must be notified or a diff dispatched, or the rows and getItemCount fall out of step.
     */
    public final List<Website> items = new ArrayList<>();

    public RecentsAdapter(BrowserController browserController) {
        this.browserController = browserController;
    }

    @Override
    public RecentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_site, parent, false));
    }

    @Override
    public void onBindViewHolder(RecentsViewHolder holder, int position) {
        Website website = items.get(position);
        holder.title.setText(website.safeLabel());
        holder.url.setText(website.url);
        // A new listener on each bind, so a recycled row opens the website bound to it now, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new RecentSiteClickListener(website, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so it is created from an adapter instance and keeps a reference to it.
     */
    public class RecentsDiff extends DiffUtil.Callback {
        public final List<Website> oldItems;
        public final List<Website> newItems;

        public RecentsDiff(List<Website> oldItems, List<Website> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            // Identity is Website.equals. Two entries that are not equal under it count as one
            // removal and one insertion, not a change.
            return oldItems.get(oldPosition).equals(newItems.get(newPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            // Only safeLabel is compared. A matched item whose other fields changed keeps its row
            // without a rebind, and its shown url stays the old one.
            return oldItems.get(oldPosition).safeLabel().equals(newItems.get(newPosition).safeLabel());
        }
    }

    public class RecentsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read from the enclosing adapter when the holder is built, so every holder shares the
         * adapter's controller.
         */
        public final BrowserController browserController = RecentsAdapter.this.browserController;
        public final TextView title;
        public final TextView url;

        public RecentsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.recentTitle);
            url = itemView.findViewById(R.id.recentUrl);
        }
    }
}
