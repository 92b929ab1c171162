package app.browsing.webview.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener used to reload the current webpage on swipe to refresh, leaving fullscreen first.
 *
 * @param activity - The WebViewActivity that is being used for messenger.
 **/
public final class ReloadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebViewActivity activity;

    @Override
    public final void onRefresh() {
        // Fullscreen is left first so the page reloads in the normal layout. The spinner is then
        // shown before the reload begins.
        if (activity.isFullscreen) activity.setFullscreen(false);

        ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayoutWebView)).setRefreshing(true);

        ((NestedWebView) activity.findViewById(R.id.webView)).reload();
    }

    public ReloadRefreshListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
