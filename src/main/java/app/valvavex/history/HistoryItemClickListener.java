package app.valvavex.history;

import android.content.Context;
import android.view.View;

import app.web.util.WebUtilsKt;
import app.websites.BrowserController;
import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.history.HistoryAdapter;

import k.h.b.Intrinsics;

public final class HistoryItemClickListener implements View.OnClickListener {

    public final HistoryAdapter.HistoryViewHolder holder;
    public final HistoryAdapter adapter;
    public final View itemView;

    public HistoryItemClickListener(HistoryAdapter.HistoryViewHolder holder, HistoryAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        HistoryAdapter.HistoryViewHolder this$0 = this.holder;
        HistoryAdapter this$1 = this.adapter;
        View $itemView = this.itemView;
        Intrinsics.d(this$0, "this$0");
        Intrinsics.d(this$1, "this$1");
        Intrinsics.d($itemView, "$itemView");
        // If the position is -1 or no website exists there, the click does nothing.
        int position = this$0.getAdapterPosition();
        // -1 is checked first: the lookup throws for it
        Website website = position == -1 ? null : this$1.differ.a(position);
        if (website != null && position != -1) {
            BrowserController browserController = this$1.browserController;
            // The Context comes from the clicked item view when the click happens, not from a
            // stored field.
            Context context = $itemView.getContext();
            Intrinsics.c(context, "itemView.context");
            // The stored history entry is opened as it is, with the default options (the first
            // true, the other four false).
            WebUtilsKt.openWebsite(browserController, context, website, false, false, false, false, false, 124, null);
        }
    }
}
