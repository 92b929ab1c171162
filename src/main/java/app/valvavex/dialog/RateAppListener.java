package app.valvavex.dialog;

import android.content.Context;

import b.b.a.MaterialDialog;
import b.b.a.b_2;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * Calls {@link Valvavex#openPlayStore(String, Context)} with
 * the supplied Context
 */
public final class RateAppListener implements MaterialDialog.d_2 {
    public final Context context;

    public RateAppListener(Context context) {
        this.context = context;
    }

    @Override public final void a(MaterialDialog dialog, b_2 which) {
        // Opens the store page for this app's own package name, read from the Context at click
        // time.
        Valvavex.openPlayStore(context.getPackageName(), context);
    }
}
