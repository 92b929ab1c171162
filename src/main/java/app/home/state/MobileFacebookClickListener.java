/*
 * Opens this tile's home page from the home screen. It builds a Website for a fixed URL, titles it
 * from resources and opens it with the fragment's BrowserController.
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

public final class MobileFacebookClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MobileFacebookClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // StoriesFacebookClickListener uses the same URL and differs only in its title resource,
        // so changing the address here does not change it there.
        Website website = TileWebsites.newWebsite(fragment, "this$0", "https://m.facebook.com/");
        website.title = fragment.getResources().getString(R.string.m_Facebook);
        BrowserController browserController = fragment.getBrowserController();
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        WebUtilsKt.openWebsite(browserController, requireContext, website, false, false, false, false, false, 124, null);
    }
}
