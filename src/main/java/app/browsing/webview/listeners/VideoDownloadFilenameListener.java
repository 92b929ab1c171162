package app.browsing.webview.listeners;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

import kotlin.text.StringsKt;

/**
 * Listener that checks the filename a download is saved with and starts the download,
 * or shows an error on the EditText if the filename is not valid.
 *
 * @param editText - The EditText containing the download filename to be used.
 * @param activity - The WebViewActivity where the download originates.
 * @param url - The url of the target file that will be downloaded.
 **/
public final class VideoDownloadFilenameListener implements MaterialDialog.SingleButtonCallback {
    public final EditText editText;
    public final WebViewActivity activity;
    public final String url;

    /**
     * Same checks as DownloadFilenameListener, for the video download dialog. On failure the
     * dialog stays open with an error, so the user can try another name.
     */
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // Rejects an empty name and one of only whitespace, such as "  ". The StringsKt.contains
        // call must also return true.
        if (
            !editText.getText().toString().equals("")
                && StringsKt.contains(editText.getText().toString(), ".", true)
                && editText.getText().toString().trim().length() != 0
        ) {
            activity.downloadFile(url, editText.getText().toString(), null, null);
            // The download item is hidden only once downloadFile has been called.
            activity.downloadMenuItem.setVisible(false);
            dialog.dismiss();
        } else {
            editText.setError(activity.getResources().getString(R.string.download_filename_error));
        }
    }

    public VideoDownloadFilenameListener(EditText editText, WebViewActivity activity, String url) {
        this.editText = editText;
        this.activity = activity;
        this.url = url;
    }
}
