package app.browsing.webview.listeners;

import android.graphics.Bitmap;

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
public final class SaveAndShareBitmapListener implements b.b.a.g_2.d_2 {
    public final WebViewActivity activity;
    public final Bitmap bitmap;

    @Override
    public final void a(b.b.a.g_2 dialog, b.b.a.b_2 action) {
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
