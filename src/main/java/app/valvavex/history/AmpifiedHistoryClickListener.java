package app.valvavex.history;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.web.util.WebUtilsKt;
import app.websites.BrowserController;
import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.history.HistoryAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AmpifiedHistoryClickListener implements View.OnClickListener {

    public final HistoryAdapter.HistoryViewHolder holder;
    public final HistoryAdapter adapter;
    public final View itemView;

    public AmpifiedHistoryClickListener(HistoryAdapter.HistoryViewHolder holder, HistoryAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        // If the position is NO_POSITION or no website exists there, the click does nothing.
        int position = holder.getAdapterPosition();
        // NO_POSITION is checked first: the lookup throws for it
        Website website = position == RecyclerView.NO_POSITION ? null : adapter.listUtil.getItem(position);
        if (website != null && position != RecyclerView.NO_POSITION) {
            BrowserController browserController = adapter.browserController;
            // The Context comes from the clicked item view when the click happens, not from a
            // stored field.
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // Opens the result of Website.Ampify instead of the stored entry, with the
            // default options (the first true, the other four false).
            Website clone = Website.Ampify(website);
            Intrinsics.checkNotNullExpressionValue(clone, "Ampify(website)");
            WebUtilsKt.openWebsite(browserController, context, clone, false, false, false, false, false, 124, null);
        }
    }
}
