/*
 * Dialog button callback that keeps a Context from construction and, on any button tap, hands it
 * to the app's feedback-email routine; the dialog and button arguments are ignored.
 */
package app.valvavex.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * Calls {@link Valvavex#sendFeedbackEmail(Context)} with the supplied Context when invoked
 */
public final class FeedbackEmailListener implements MaterialDialog.SingleButtonCallback {
    public final Context context;

    public FeedbackEmailListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        Valvavex.sendFeedbackEmail(context);
    }
}
