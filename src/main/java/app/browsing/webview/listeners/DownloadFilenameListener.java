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
public final class DownloadFilenameListener implements MaterialDialog.SingleButtonCallback {
    public final EditText editText;
    public final WebViewActivity activity;
    public final String url;

    /**
     * While the name fails the checks the dialog stays open and the error appears on the field, so
     * the user can edit it and press again.
     */
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // All three must hold. The StringsKt.contains call must return true, and the trim test
        // rejects a name made only of spaces, such as "   ".
        if (
            !editText.getText().toString().equals("")
                && StringsKt.contains(editText.getText().toString(), ".", true)
                && editText.getText().toString().trim().length() != 0
        ) {
            activity.downloadFile(url, editText.getText().toString(), null, null);
            // The item is hidden only after a download has actually been started.
            activity.downloadMenuItem.setVisible(false);
            dialog.dismiss();
        } else {
            editText.setError(activity.getResources().getString(R.string.download_filename_error));
        }
    }

    public DownloadFilenameListener(EditText editText, WebViewActivity activity, String url) {
        this.editText = editText;
        this.activity = activity;
        this.url = url;
    }
}
