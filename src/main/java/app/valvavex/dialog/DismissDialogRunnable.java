/*
 * Runnable that closes the dialog it was built with; RatingChangeListener posts it with a delay.
 */
package app.valvavex.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dismisses the given {@link MaterialDialog} when run
 */
public final class DismissDialogRunnable implements Runnable {
    public final MaterialDialog dialog;

    public DismissDialogRunnable(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // A null dialog makes run a no-op.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
