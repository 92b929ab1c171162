/*
 * Opens the Website bound to a recents row when the row is tapped. It uses the BrowserController
 * held by the row's RecentsViewHolder and the context of the row's item view.
 */
package app.home.state;

import android.content.Context;
import android.view.View;

import app.websites.BrowserController;
import app.web.util.WebUtilsKt;
import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.home.fragment.RecentsAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RecentSiteClickListener implements View.OnClickListener {
    /**
     * The Website is captured when the listener is created, so a recycled holder needs a new
     * listener to open a different site.
     */
    public final Website website;
    public final RecentsAdapter.RecentsViewHolder holder;

    public RecentSiteClickListener(Website website, RecentsAdapter.RecentsViewHolder recentsViewHolder) {
        this.website = website;
        this.holder = recentsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        BrowserController browserController = holder.browserController;
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        WebUtilsKt.openWebsite(browserController, context, website, false, false, false, false, false, 124, null);
    }
}
