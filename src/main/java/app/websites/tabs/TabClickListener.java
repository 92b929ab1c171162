/*
 * Click listener for a row in the tabs list that reopens the tab shown in that row. It reads the
 * holder's current adapter position, takes that tab from the adapter's list and asks
 * BrowserController.openWebsite to bring up the tab's URL in its target activity, using the row
 * view's context.
 */
package app.websites.tabs;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.websites.TabOpener;

import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.tabs.ui.TabsAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        // NO_POSITION (-1) means the row was removed or its position is pending a layout, so the
        // click is ignored instead of indexing with -1.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The position is read at click time, not bind time, so rows shifted by later list
            // updates still open the right tab.
            TabOpener.Tab tab = adapter.tabs.get(holder.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(tab, "tabs[adapterPosition]");
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // A one-element activity list targets only the activity that hosts this tab.
            adapter.browserController.openWebsite(context, new Website(tab.url), CollectionsKt.listOf(tab.getTargetActivityName()));
        }
    }
}
