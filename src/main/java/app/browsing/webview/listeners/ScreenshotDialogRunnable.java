/*
 * Captures the window's root view through its drawing cache and offers the resulting bitmap in a
 * dialog with share, save, and save-and-share buttons. The drawing cache stays enabled after this
 * runnable returns. Each of the three button listeners or the cancel listener turns it off again.
 */
package app.browsing.webview.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Runnable that captures the web view's root view as a bitmap and shows a dialog
 * to share it, save it, or both.
 *
 * @param activity - The WebViewActivity displaying messenger webpages.
 **/
public final class ScreenshotDialogRunnable implements Runnable {
    public final WebViewActivity activity;

    @Override
    public final void run() {
        View webView = activity.findViewById(R.id.webView);
        View rootView = webView.getRootView();

        // Caching must be on before getDrawingCache so that the call builds a bitmap of the view.
        rootView.setDrawingCacheEnabled(true);

        // The same bitmap object is handed to all three button listeners.
        Bitmap screenshot = rootView.getDrawingCache();

        IconicsDrawable icon = new IconicsDrawable(activity);
        icon.icon(CommunityMaterial.Icon.cmd_file_image);
        icon.colorRes(R.color.accent);
        icon.sizeDp(24);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(activity.getResources().getString(R.string.ShareScreenShot_St));
        builder.icon(icon);
        // The dialog body shows a timestamped name built from the ".png?" suffix.
        builder.content(activity.createTimestampFileName(".png?"));
        builder.positiveText(activity.getResources().getString(R.string.bitmap_share));
        builder.onPositive(new ShareBitmapListener(activity, screenshot));
        builder.negativeText(activity.getResources().getString(R.string.bitmap_save));
        builder.onNegative(new SaveBitmapListener(activity, screenshot));
        builder.neutralText(activity.getResources().getString(R.string.bitmap_save_share));
        builder.onNeutral(new SaveAndShareBitmapListener(activity, screenshot));
        // Closing the dialog without pressing a button still turns the cache off through this
        // listener.
        builder.cancelListener(new DrawingCacheCancelListener(activity));
        builder.show();
    }

    public ScreenshotDialogRunnable(WebViewActivity activity) {
        this.activity = activity;
    }
}
