package app.perapp;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;

import k.h.b.Intrinsics;

/**
 * Dialog button handler that opens the system usage access settings screen.
 */
public final class UsageAccessRequestListener implements MaterialDialog.SingleButtonCallback {
    public final PerAppSettingsActivity activity;

    public UsageAccessRequestListener(PerAppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        Intrinsics.d(activity, "this$0");
        Intrinsics.d(dialog, "$noName_0");
        Intrinsics.d(action, "$noName_1");
        // The dialog and action arguments are not read, so the same settings screen opens every
        // time.
        activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
    }
}
