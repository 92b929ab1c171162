/*
 * Supplies a shared dialog button callback whose only effect is to close the dialog it was clicked
 * on.
 */
package app.browsing.webview.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Listener that dismisses a shown dialog.
 **/
public final class DismissDialogListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Holds no state, so this single instance can serve every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }
}
