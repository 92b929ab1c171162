package app.browsing.webview.listeners;

import android.view.WindowManager;

import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Runnable used to clear the fullscreen flag of the activity's window.
 *
 * @param activity - the Activity where the fullscreen flag exists.
 **/
public final class ClearFullscreenFlagRunnable implements Runnable {
    public final WebViewActivity activity;

    @Override
    public final void run() {
        // Clearing a flag that is not set leaves the window unchanged, so running this more than
        // once is harmless.
        activity.getWindow().clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    public ClearFullscreenFlagRunnable(WebViewActivity activity) {
        this.activity = activity;
    }
}
