package app.browsing.webview.listeners;

import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener used to close the current messenger activity.
 *
 * @param activity - The WebViewActivity that is being used for messenger.
 **/
public final class FinishActivityListener implements b.b.a.g_2.d_2 {
    public final WebViewActivity activity;

    @Override
    public final void a(b.b.a.g_2 dialog, b.b.a.b_2 action) {
        // The dialog is not dismissed here. Finishing the activity is the only action taken.
        activity.finish();
    }

    public FinishActivityListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
