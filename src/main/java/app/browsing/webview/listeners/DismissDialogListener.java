package app.browsing.webview.listeners;

/**
 * Listener that dismisses a shown dialog.
 **/
public final class DismissDialogListener implements b.b.a.g_2.d_2 {
    /**
     * The listener holds no state, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void a(b.b.a.g_2 dialog, b.b.a.b_2 action) {
        dialog.dismiss();
    }
}
