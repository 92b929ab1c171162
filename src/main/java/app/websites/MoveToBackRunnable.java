/*
 * Runnable that sends the activity's whole task to the background, logs the affected URL, and then
 * detaches the given lifecycle callbacks from the controller's application so they stop receiving
 * events.
 */
package app.websites;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class MoveToBackRunnable implements Runnable {
    public final Activity activity;
    public final BrowserController.ActivityCallbacks callbacks;
    public final BrowserController browserController;
    public final String url;

    public MoveToBackRunnable(Activity activity, String url, BrowserController browserController, BrowserController.ActivityCallbacks activityCallbacks) {
        this.activity = activity;
        this.url = url;
        this.browserController = browserController;
        this.callbacks = activityCallbacks;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(browserController, "this$0");
        Intrinsics.checkNotNullParameter(callbacks, "this$1");
        // With true, the task moves back even when this activity is not its root, and the task
        // stays alive rather than being finished.
        activity.moveTaskToBack(true);
        Timber.d("Moved webivew  " + url + " to back");
        // The callbacks are removed only after the move, so they receive no further events once
        // this run completes.
        browserController.application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
