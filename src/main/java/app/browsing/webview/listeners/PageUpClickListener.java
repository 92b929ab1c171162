/*
 * Click handler that scrolls the activity's web view up, finding the view at click time rather
 * than holding it.
 */
package app.browsing.webview.listeners;

import android.view.View;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

public final class PageUpClickListener implements View.OnClickListener {


    /**
     * Kept so the web view is fetched from the activity's current layout when the click arrives.
     */
    public final WebViewActivity activity;

    public PageUpClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {

        NestedWebView webView = activity.findViewById(R.id.webView);

        webView.pageUp(true);
    }
}
