/*
 * Dialog dismiss listener that finishes the captured activity whenever the dialog closes.
 */
package app.websites;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public DismissFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Dismissal covers back presses, outside taps and button closes alike, so each of them
        // ends the screen.
        activity.finish();
    }
}
