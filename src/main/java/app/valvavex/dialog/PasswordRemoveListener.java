/*
 * Confirm callback for removing the app password: it clears cookies, deletes the AppPassword
 * preference, unlocks the app and reloads the root view, then closes the dialog.
 */
package app.valvavex.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.ixvolix.unseenbasic.Valvavex;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Removes the stored app password
 */
public final class PasswordRemoveListener implements MaterialDialog.SingleButtonCallback {
    public final SharedPreferences prefs;
    public final Context context;
    public final View rootView;

    public PasswordRemoveListener(SharedPreferences prefs, Context context, View rootView) {
        this.prefs = prefs;
        this.context = context;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        Valvavex.clearCookies();
        // commit is synchronous, so the key is already gone when unlockAndReload runs.
        prefs.edit().remove("AppPassword").commit();
        Valvavex.unlockAndReload(context, rootView);
        dialog.dismiss();
    }
}
