package app.browsing.webview.listeners;

import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Runnable that asks Valvavex for an interstitial ad for the activity, passing whether the
 * messenger state is "Messenger". Any exception is ignored.
 *
 * @param activity - The WebViewActivity being used to view messenger webpages.
 **/
public final class InterstitialAdRunnable implements Runnable {
    public final WebViewActivity activity;

    @Override
    public final void run() {
        try {
            // The third argument is true only when pageType is exactly "Messenger". Putting
            // the constant first gives false, not an exception, when the state is null.
            Valvavex.loadInterstitialAd(
                activity,
                null,
                "Messenger".equals(activity.pageType)
            );
        } catch (Exception e) { }
    }

    public InterstitialAdRunnable(WebViewActivity activity) {
        this.activity = activity;
    }
}
