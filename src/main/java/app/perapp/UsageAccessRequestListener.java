package app.perapp;

import android.content.Intent;

import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;

import k.h.b.Intrinsics;

/**
 * Dialog button handler that opens the system usage access settings screen.
 */
public final class UsageAccessRequestListener implements b.b.a.g_2.d_2 {
    public final PerAppSettingsActivity activity;

    public UsageAccessRequestListener(PerAppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.b.a.g_2 dialog, b.b.a.b_2 action) {
        Intrinsics.d(activity, "this$0");
        Intrinsics.d(dialog, "$noName_0");
        Intrinsics.d(action, "$noName_1");
        // The dialog and action arguments are not read, so the same settings screen opens every
        // time.
        activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
    }
}
