/*
 * Dialog button callback that opens the store page for this app's own package, read from the
 * stored Context at click time; the dialog and button arguments are ignored.
 */
package app.valvavex.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * Calls {@link Valvavex#openPlayStore(String, Context)} with
 * the supplied Context
 */
public final class RateAppListener implements MaterialDialog.SingleButtonCallback {
    public final Context context;

    public RateAppListener(Context context) {
        this.context = context;
    }

    @Override public final void onClick(MaterialDialog dialog, DialogAction which) {
        Valvavex.openPlayStore(context.getPackageName(), context);
    }
}
