/*
 * Dialog button callback that relaunches the app: it asks the package manager for this package's
 * launch intent and starts it from the captured activity, clearing activities stacked above the
 * launch target.
 */
package app.websites;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class RestartAppListener implements MaterialDialog.SingleButtonCallback {
    public final Activity activity;

    public RestartAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(dialog, "$noName_0");
        Intrinsics.checkNotNullParameter(which, "$noName_1");
        Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // checkNotNull throws in that case.
        Intrinsics.checkNotNull(launchIntentForPackage);
        // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing instance of the launch
        // activity instead of stacking a new copy on top.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(launchIntentForPackage);
    }
}
