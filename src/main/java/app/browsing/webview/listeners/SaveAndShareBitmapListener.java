package app.browsing.webview.listeners;

import android.graphics.Bitmap;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener used to save the screenshot bitmap and then share it when the screenshot
 * dialog returns a neutral button result.
 *
 * @param activity - The WebViewActivity that is being used for messenger.
 * @param bitmap - The screenshot bitmap to be saved and shared.
 **/
public final class SaveAndShareBitmapListener implements MaterialDialog.SingleButtonCallback {
    public final WebViewActivity activity;
    public final Bitmap bitmap;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // Save runs before share, both on the same bitmap. The drawing cache it came from stays
        // enabled until both calls have returned.
        activity.saveBitmap(bitmap);
        activity.shareBitmap(bitmap);

        ((NestedWebView) activity.findViewById(R.id.webView)).getRootView().setDrawingCacheEnabled(false);
    }

    public SaveAndShareBitmapListener(WebViewActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
