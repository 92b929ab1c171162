package app.valvavex.dialog;

import android.content.Context;

import b.b.a.MaterialDialog;
import b.b.a.b_2;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * Same as {@link RateAppListener}, but with an additional packageName property
 */
public final class UpdateAppListener implements MaterialDialog.d_2 {
    public final String packageName;
    public final Context context;

    public UpdateAppListener(String packageName, Context context) {
        this.packageName = packageName;
        this.context = context;
    }

    /**
     * Opens the store page for the given package name rather than this app's own package.
     */
    @Override
    public final void a(MaterialDialog dialog, b_2 which) {
        Valvavex.openPlayStore(packageName, context);
    }
}
