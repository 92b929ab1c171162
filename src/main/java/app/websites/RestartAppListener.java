package app.websites;

import android.app.Activity;
import android.content.Intent;

import k.h.b.d_2;

/**
 * Dialog button handler that relaunches the app's own launch activity.
 */
public final class RestartAppListener implements b.b.a.g_2.d_2 {
    public final Activity activity;

    public RestartAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.b.a.g_2 gVar, b.b.a.b_2 bVar) {
        Activity activity = this.activity;
        d_2.d(activity, "$activity");
        d_2.d(gVar, "$noName_0");
        d_2.d(bVar, "$noName_1");
        Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity.
        d_2.b(launchIntentForPackage);
        // FLAG_ACTIVITY_CLEAR_TOP
        launchIntentForPackage.addFlags(67108864);
        activity.startActivity(launchIntentForPackage);
    }
}
