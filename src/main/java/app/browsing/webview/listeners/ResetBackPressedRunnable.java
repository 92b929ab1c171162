package app.browsing.webview.listeners;

import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Runnable that resets the pending flag of the activity.
 *
 * @param activity - The WebViewActivity being used to view messenger webpages.
 **/
public final class ResetBackPressedRunnable implements Runnable {
    public final WebViewActivity activity;

    @Override
    public final void run() {
        // The flag clears only when run() executes, not when this runnable is built.
        activity.setBackPressedOnce(false);
    }

    public ResetBackPressedRunnable(WebViewActivity activity) {
        this.activity = activity;
    }
}
