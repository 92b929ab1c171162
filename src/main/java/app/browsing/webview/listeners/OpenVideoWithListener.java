package app.browsing.webview.listeners;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener that opens a video in an external application chosen by the user.
 *
 * @param url - The url of the video.
 * @param activity - The WebViewActivity being used to view messenger webpages.
 **/
public final class OpenVideoWithListener implements MaterialDialog.SingleButtonCallback {
    public final String url;
    public final WebViewActivity activity;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(url), "video/*");

        activity.startActivity(
            Intent.createChooser(
                intent,
                activity
                    .getResources()
                    .getString(R.string.Open_With)
            )
        );
        // Runs right after the chooser is launched, so the dialog closes whether or not an app is
        // picked.
        dialog.dismiss();
    }

    public OpenVideoWithListener(String url, WebViewActivity activity) {
        this.url = url;
        this.activity = activity;
    }
}
