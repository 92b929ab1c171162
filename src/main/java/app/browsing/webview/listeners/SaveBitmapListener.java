package app.browsing.webview.listeners;

import android.graphics.Bitmap;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener used to save the screenshot bitmap when the screenshot dialog returns a
 * negative button result.
 *
 * @param activity - The WebViewActivity that is being used for messenger.
 * @param bitmap - The screenshot bitmap to be saved.
 **/
public final class SaveBitmapListener implements MaterialDialog.SingleButtonCallback {
    public final WebViewActivity activity;
    public final Bitmap bitmap;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // The bitmap was taken from this root view's drawing cache, so it is saved before that
        // cache is switched off.
        activity.saveBitmap(bitmap);

        ((NestedWebView) activity.findViewById(R.id.webView)).getRootView().setDrawingCacheEnabled(false);
    }

    public SaveBitmapListener(WebViewActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
