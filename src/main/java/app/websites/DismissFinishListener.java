package app.websites;

import android.app.Activity;
import android.content.DialogInterface;

import k.h.b.d_2;

/**
 * Closes the captured activity whenever the dialog is dismissed, whatever caused the dismissal.
 */
public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public DismissFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        d_2.d(activity, "$activity");
        activity.finish();
    }
}
