package app.websites.tabs;

import android.content.Context;
import android.view.View;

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
        TabsAdapter.TabsViewHolder tabsViewHolder = this.holder;
        TabsAdapter tabsAdapter = this.adapter;
        View view2 = this.itemView;
        d_2.d(tabsViewHolder, "this$0");
        d_2.d(tabsAdapter, "this$1");
        d_2.d(view2, "$itemView");
        // -1 means the holder has no adapter position
        if (tabsViewHolder.getAdapterPosition() != -1) {
            // The position is read at click time rather than at bind time. That way, clicks after
            // inserts or removals still resolve to the tab now shown there.
            TabOpener.Tab tab = (TabOpener.Tab) tabsAdapter.tabs.get(tabsViewHolder.getAdapterPosition());
            d_2.c(tab, "tabs[adapterPosition]");
            TabOpener.Tab tab2 = tab;
            String str = tab2.url;
            Context context = view2.getContext();
            d_2.c(context, "itemView.context");
            tabsAdapter.browserController.openWebsite(context, new Website(str), i.a.a.a.b.a.f(tab2.getTargetActivityName()));
        }
    }
}
