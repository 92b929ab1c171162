package app.browsing.webview.listeners;

import android.graphics.Bitmap;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener used to share the screenshot bitmap when the screenshot dialog returns a
 * positive button result.
 *
 * @param activity - The WebViewActivity that is being used for messenger.
 * @param bitmap - The screenshot bitmap to be shared.
 **/
public final class ShareBitmapListener implements MaterialDialog.SingleButtonCallback {
    public final WebViewActivity activity;
    public final Bitmap bitmap;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // The bitmap was taken from this root view's drawing cache, so it is shared before that
        // cache is switched off.
        activity.shareBitmap(bitmap);

        ((NestedWebView) activity.findViewById(R.id.webView)).getRootView().setDrawingCacheEnabled(false);
    }

    public ShareBitmapListener(WebViewActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
