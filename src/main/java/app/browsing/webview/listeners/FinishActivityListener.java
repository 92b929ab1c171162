package app.browsing.webview.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener used to close the current messenger activity.
 *
 * @param activity - The WebViewActivity that is being used for messenger.
 **/
public final class FinishActivityListener implements MaterialDialog.SingleButtonCallback {
    public final WebViewActivity activity;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // The dialog is not dismissed here. Finishing the activity is the only action taken.
        activity.finish();
    }

    public FinishActivityListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
