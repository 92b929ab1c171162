package app.websites;

import android.app.Activity;

import k.h.b.d_2;

/**
 * Sends the activity's whole task to the background. It then stops listening for activity
 * lifecycle events.
 */
public final class MoveToBackRunnable implements Runnable {
    public final Activity activity;
    public final BrowserController.ActivityCallbacks callbacks;
    public final BrowserController repository;
    public final String url;

    public MoveToBackRunnable(Activity activity, String str, BrowserController browserController, BrowserController.ActivityCallbacks activityCallbacks) {
        this.activity = activity;
        this.url = str;
        this.repository = browserController;
        this.callbacks = activityCallbacks;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        String str = this.url;
        BrowserController browserController = this.repository;
        BrowserController.ActivityCallbacks activityCallbacks = this.callbacks;
        d_2.d(activity, "$activity");
        d_2.d(browserController, "this$0");
        d_2.d(activityCallbacks, "this$1");
        // true moves the task back even when this activity is not the root of its task.
        activity.moveTaskToBack(true);
        n.a.a.a("Moved webivew  " + str + " to back");
        // After this, later activity starts no longer reach these callbacks, so they act at most
        // once per registration.
        browserController.application.unregisterActivityLifecycleCallbacks(activityCallbacks);
    }
}
