/*
 * Moves the tabs holder down by the same distance the app bar has collapsed, so the tabs stay
 * attached to the bar's bottom edge.
 */
package app.browsing.webview.listeners;

import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {


    public final WebViewActivity activity;

    public AppBarOffsetListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // The holder is looked up on every offset change rather than kept in a field.
        RelativeLayout tabsHolder = activity.findViewById(R.id.tabs_holder);

        // The offset is 0 when the bar is fully shown and negative as it collapses, so an offset
        // of -48 shifts the holder 48 pixels down.
        tabsHolder.setTranslationY((float)Math.round((float)(-verticalOffset)));
    }


}
