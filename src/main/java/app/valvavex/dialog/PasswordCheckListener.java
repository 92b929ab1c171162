/*
 * Handles the confirm button of a password prompt. If the typed text is non-empty and equals
 * expectedPassword, the app is unlocked and the root view reloaded before the dialog closes. On a
 * mismatch the dialog stays open, the field is cleared and its TextInputLayout shows an error, so
 * the user can retry.
 */
package app.valvavex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Checks the entered password against the expected one
 */
public final class PasswordCheckListener implements MaterialDialog.SingleButtonCallback {
    public final TextInputEditText passwordInput;
    public final String expectedPassword;
    public final Context context;
    public final View rootView;

    public PasswordCheckListener(TextInputEditText passwordInput, String expectedPassword, Context context, View rootView) {
        this.passwordInput = passwordInput;
        this.expectedPassword = expectedPassword;
        this.context = context;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        boolean unlocked = Valvavex.unlocked;
        String enteredPassword = passwordInput.getText().toString();
        // As in the change dialog, the edit text must sit two levels inside a TextInputLayout or
        // this cast throws.
        TextInputLayout textInputLayout = (TextInputLayout) passwordInput.getParent().getParent();
        // An empty entry is rejected even when expectedPassword is itself empty.
        if (!TextUtils.isEmpty(enteredPassword) && enteredPassword.equals(expectedPassword)) {
            Valvavex.unlockAndReload(context, rootView);
            dialog.dismiss();
        } else {
            textInputLayout.setError(context.getResources().getString(R.string.WrongNewPassword));
            passwordInput.setText("");
        }
    }
}
