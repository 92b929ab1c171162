package app.browsing.webview.listeners;

import android.content.DialogInterface;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener that disables the drawing cache of the web view's root view when the
 * screenshot dialog is cancelled.
 *
 * @param activity - The WebViewActivity that the OnCancelListener
 * is attached to.
 **/
public final class DrawingCacheCancelListener implements DialogInterface.OnCancelListener {
    public final WebViewActivity activity;

    /**
     * Cancelling runs none of the button listeners, so on that path this is what switches off the
     * drawing cache enabled for the screenshot.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        ((NestedWebView) activity.findViewById(R.id.webView)).getRootView().setDrawingCacheEnabled(false);
    }

    public DrawingCacheCancelListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
