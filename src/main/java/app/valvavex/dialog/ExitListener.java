package app.valvavex.dialog;

import b.b.a.MaterialDialog;
import b.b.a.b_2;

/**
 * Exits the app.
 */
public final class ExitListener implements MaterialDialog.d_2 {
    public static final ExitListener INSTANCE = new ExitListener();

    /**
     * Ends the whole process with status 0, whichever dialog button was pressed.
     */
    @Override public final void a(MaterialDialog dialog, b_2 which) {
        System.exit(0);
    }
}
