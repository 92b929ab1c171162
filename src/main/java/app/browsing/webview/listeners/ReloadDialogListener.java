package app.browsing.webview.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener used to reload the current webpage and set the messenger state to "False".
 *
 * @param activity - The WebViewActivity that is being used for messenger.
 **/
public final class ReloadDialogListener implements MaterialDialog.SingleButtonCallback {
    public final WebViewActivity activity;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        ((NestedWebView) activity.findViewById(R.id.webView)).reload();
        // reload() only queues the load, so the state is already "False" by the time the page
        // starts loading again.
        activity.pageType = "False";
    }

    public ReloadDialogListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
