/*
 * Shared dialog button callback that ends the whole process on a tap, whatever the dialog or
 * button.
 */
package app.valvavex.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Exits the app.
 */
public final class ExitListener implements MaterialDialog.SingleButtonCallback {
    public static final ExitListener INSTANCE = new ExitListener();

    @Override public final void onClick(MaterialDialog dialog, DialogAction which) {
        // Status 0 reports a normal exit.
        System.exit(0);
    }
}
