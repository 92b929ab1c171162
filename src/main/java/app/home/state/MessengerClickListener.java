/*
 * Opens the messages page when the messaging tile is tapped. It creates a Website for a fixed URL,
 * titles it from string resources and passes it to WebUtilsKt.openWebsite along with the
 * fragment's BrowserController and Context.
 */
package app.home.state;

import android.content.Context;
import android.view.View;

import app.websites.BrowserController;
import app.web.util.WebUtilsKt;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.home.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MessengerClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MessengerClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each tap builds a new Website, so the listener keeps no state between clicks.
        Website website = TileWebsites.newWebsite(fragment, "this$0", "https://www.facebook.com/messages/");
        website.title = fragment.getResources().getString(R.string.Messenger);
        BrowserController browserController = fragment.getBrowserController();
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        WebUtilsKt.openWebsite(browserController, requireContext, website, false, false, false, false, false, 124, null);
    }
}
