package app.websites;

import android.app.Activity;
import android.content.Intent;

import k.h.b.d_2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog button handler that relaunches the app's own launch activity.
 */
public final class RestartAppListener implements MaterialDialog.SingleButtonCallback {
    public final Activity activity;

    public RestartAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        d_2.d(activity, "$activity");
        d_2.d(dialog, "$noName_0");
        d_2.d(which, "$noName_1");
        Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity.
        d_2.b(launchIntentForPackage);
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(launchIntentForPackage);
    }
}
