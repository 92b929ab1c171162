/*
 * Dialog button callback that sends the user from the activity to the system settings screen for
 * usage access.
 */
package app.perapp;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UsageAccessRequestListener implements MaterialDialog.SingleButtonCallback {
    public final PerAppSettingsActivity activity;

    public UsageAccessRequestListener(PerAppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$noName_0");
        Intrinsics.checkNotNullParameter(action, "$noName_1");
        // The dialog and action arguments are only null-checked; the intent carries the platform's
        // usage-access settings action and is started from the activity.
        activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
    }
}
