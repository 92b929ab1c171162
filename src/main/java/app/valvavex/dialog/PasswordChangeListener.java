/*
 * Handles the confirm button of a change-password dialog. It reads both text fields, checks the
 * old password against the stored current one unless that check is switched off, checks the new
 * one against a minimum length, and shows or clears an error on each field's TextInputLayout. Only
 * when both checks pass is the new password Base64-encoded and written to SharedPreferences under
 * AppPassword, after which the dialog closes; otherwise it stays open with the errors visible.
 */
package app.valvavex.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.R;

import java.io.UnsupportedEncodingException;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Validates the new and old passwords and stores the new one
 */
public final class PasswordChangeListener implements MaterialDialog.SingleButtonCallback {
    public final TextInputEditText oldPasswordInput;
    public final TextInputEditText newPasswordInput;
    public final boolean oldPasswordOptional;
    public final String currentPassword;
    public final Context context;
    public final SharedPreferences prefs;

    public PasswordChangeListener(TextInputEditText oldPasswordInput, TextInputEditText newPasswordInput, boolean oldPasswordOptional, String currentPassword, Context context, SharedPreferences prefs) {
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.oldPasswordOptional = oldPasswordOptional;
        this.currentPassword = currentPassword;
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        boolean unlocked = Valvavex.unlocked;
        final String oldPassword = oldPasswordInput.getText().toString();
        final String newPassword = newPasswordInput.getText().toString();
        // Each layout is reached as the grandparent of its edit text, so the input must sit two
        // levels inside a TextInputLayout or the cast throws.
        TextInputLayout newPasswordLayout = (TextInputLayout) newPasswordInput.getParent().getParent();
        TextInputLayout oldPasswordLayout = (TextInputLayout) oldPasswordInput.getParent().getParent();
        // Errors are kept as strings; an empty string means that field passed, which the save
        // check below relies on.
        String oldError = "";
        String newError = "";
        // Example: current "abcd" and entered "abce" gives an error, unless oldPasswordOptional is
        // true, in which case the old field is not checked at all.
        if (!oldPasswordOptional && (TextUtils.isEmpty(oldPassword) || !oldPassword.equals(currentPassword))) {
            oldError = context.getResources().getString(R.string.WrongOldPassword);
            oldPasswordLayout.setError(oldError);
        } else {
            oldPasswordLayout.setErrorEnabled(false);
        }
        // An empty new password passes; a non-empty one needs at least four characters, so "abc"
        // fails and "abcd" passes.
        if (!TextUtils.isEmpty(newPassword) && newPassword.length() < 4) {
            newError = context.getResources().getString(R.string.WrongNewPassword);
            newPasswordLayout.setError(newError);
        } else {
            newPasswordLayout.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(oldError) && TextUtils.isEmpty(newError)) {
            SharedPreferences.Editor editor = prefs.edit();
            String encodedPassword;
            try {
                // Flag 0 is Base64.DEFAULT; UTF-8 is a charset every Java platform must support,
                // so the catch branch is not expected to run.
                encodedPassword = Base64.encodeToString(newPassword.getBytes("UTF-8"), 0);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                encodedPassword = null;
            }
            // commit writes synchronously, so the value is stored before the dialog is dismissed.
            editor.putString("AppPassword", encodedPassword).commit();
            dialog.dismiss();
        }
    }
}
