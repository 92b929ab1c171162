/*
 * Dialog button callback that opens the store page for a package name fixed at construction, which
 * can differ from the app's own package that RateAppListener uses; the dialog and button arguments
 * are ignored.
 */
package app.valvavex.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * Same as {@link RateAppListener}, but with an additional packageName property
 */
public final class UpdateAppListener implements MaterialDialog.SingleButtonCallback {
    public final String packageName;
    public final Context context;

    public UpdateAppListener(String packageName, Context context) {
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        Valvavex.openPlayStore(packageName, context);
    }
}
