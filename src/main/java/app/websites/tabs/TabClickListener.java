package app.websites.tabs;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.websites.TabOpener;

import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.tabs.ui.TabsAdapter;

import k.h.b.d_2;

/**
 * Opens the clicked tab's website through the adapter's browser controller and targets the tab's
 * own activity.
 */
public final class TabClickListener implements View.OnClickListener {
    public final TabsAdapter.TabsViewHolder holder;
    public final TabsAdapter adapter;
    public final View itemView;

    public TabClickListener(TabsAdapter.TabsViewHolder tabsViewHolder, TabsAdapter tabsAdapter, View view) {
        this.holder = tabsViewHolder;
        this.adapter = tabsAdapter;
        this.itemView = view;
    }

    @Override
    public final void onClick(View view) {
        d_2.d(holder, "this$0");
        d_2.d(adapter, "this$1");
        d_2.d(itemView, "$itemView");
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The position is read at click time rather than at bind time. That way, clicks after
            // inserts or removals still resolve to the tab now shown there.
            TabOpener.Tab tab = adapter.tabs.get(holder.getAdapterPosition());
            d_2.c(tab, "tabs[adapterPosition]");
            Context context = itemView.getContext();
            d_2.c(context, "itemView.context");
            adapter.browserController.openWebsite(context, new Website(tab.url), i.a.a.a.b.a.f(tab.getTargetActivityName()));
        }
    }
}
