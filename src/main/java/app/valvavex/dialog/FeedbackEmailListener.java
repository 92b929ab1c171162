package app.valvavex.dialog;

import android.content.Context;

import b.b.a.MaterialDialog;
import b.b.a.b_2;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * Calls {@link Valvavex#sendFeedbackEmail(Context)} with the supplied Context when invoked
 */
public final class FeedbackEmailListener implements MaterialDialog.d_2 {
    public final Context context;

    public FeedbackEmailListener(Context context) {
        this.context = context;
    }

    /**
     * Runs for any button this listener is attached to; the dialog and button arguments are
     * ignored.
     */
    @Override
    public final void a(MaterialDialog dialog, b_2 which) {
        Valvavex.sendFeedbackEmail(context);
    }
}
