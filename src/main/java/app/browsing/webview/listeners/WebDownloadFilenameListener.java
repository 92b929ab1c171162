/*
 * Handles the confirm button of a download dialog by checking the file name typed into the text
 * field. A rejected name gets an error shown on the field and the dialog stays open. An accepted
 * name starts the download through the activity and closes the dialog. The url, user agent and
 * mime type are captured at construction and passed through unchanged.
 */
package app.browsing.webview.listeners;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebDownloadFilenameListener implements MaterialDialog.SingleButtonCallback {


    public final EditText editText;
    public final NestedWebView webView;
    public final WebViewActivity activity;
    public final String url;
    public final String userAgent;
    public final String mimetype;

    public WebDownloadFilenameListener(EditText editText, NestedWebView webView, WebViewActivity activity, String url, String userAgent, String mimetype) {
        this.editText = editText;
        this.webView = webView;
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.mimetype = mimetype;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // Set when the text is empty, has no dot, or holds nothing but characters at or below
        // space.
        boolean isEmptyName = false;
        // A name such as "report" fails here because it has no dot, while "a.txt" goes on to the
        // blank check.
        if (!Intrinsics.areEqual(editText.getText().toString(), "") && StringsKt.contains(editText.getText().toString(), ".", true)) {
            String name = editText.getText().toString();
            int start = 0;
            int end = name.length() - 1;
            // 0 while trimming from the front, 1 once a non-blank front character is found and
            // trimming moves to the back.
            int atEnd = 0;
            // Skip characters up to ' ' at both ends to see whether anything is left
            while (start <= end) {
                // Blank means any char code up to 32, so control characters count as well as the
                // space.
                boolean blank = Intrinsics.compare(name.charAt(atEnd == 0 ? start : end), 32) <= 0;
                if (atEnd == 0) {
                    if (blank) {
                        ++start;
                        continue;
                    }
                    atEnd = 1;
                    continue;
                }
                if (!blank) {
                    break;
                }
                --end;
            }
            // For " a.txt " the loop stops with start 1 and end 5, so the trimmed text "a.txt" has
            // length 5 and the name is accepted.
            if (name.subSequence(start, end + 1).toString().length() == 0) {
                isEmptyName = true;
            }
        }
        else {
            isEmptyName = true;
        }
        if (isEmptyName) {
            editText.setError(webView.getResources().getString(R.string.download_filename_error));
            return;
        }
        // The untrimmed text is passed on, so surrounding spaces stay in the file name.
        activity.downloadFile(url, editText.getText().toString(), userAgent, mimetype);
        // Reached only after the download is handed over; the error path returns earlier and
        // leaves the dialog open.
        dialog.dismiss();
    }


}
