/*
 * Builds a shortcut dialog from the launching intent. onCreate wraps the intent's data string and
 * EXTRA_TITLE in a Website and hands it to AddShortcutDialog. Its show method inflates the name
 * and icon views, pre-fills the name from safeLabel() and opens a MaterialDialog. Confirming goes
 * to ShortcutConfirmListener and cancelling dismisses. The dismiss listener finishes the activity,
 * so the activity lasts only as long as the dialog.
 */
package com.ixvolix.unseenbasic.shortcuts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shortcut.ShortcutConfirmListener;
import app.shortcut.UpdateButtonRunnable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.data.website.model.Website;

/**
 * Asks for a name for a home-screen shortcut to the intent's link (title from EXTRA_TITLE) and pins
 * it; the shortcut opens the link through BrowserInterceptActivity.
 */
public class HomeScreenShortcutCreatorActivity extends AppCompatActivity {
    public AddShortcutDialog addShortcutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Website website = new Website(getIntent().getDataString());
        website.title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        addShortcutDialog = new AddShortcutDialog(this, website);
        addShortcutDialog.show();
    }

    /**
     * The views and dialog are public fields, so ShortcutConfirmListener and UpdateButtonRunnable
     * can reach them through this object.
     */
    public static class AddShortcutDialog {
        public final Activity activity;
        public final Website website;
        public EditText shortcutName;
        public ImageView iconView;
        public MaterialDialog dialog;

        public AddShortcutDialog(Activity activity, Website website) {
            this.activity = activity;
            this.website = website;
        }

        public void show() {
            // No parent exists before the dialog does, so the view is inflated with null and then
            // placed by customView.
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_shortcut, null);
            shortcutName = view.findViewById(R.id.shortcutName);
            iconView = view.findViewById(R.id.shortcutIcon);
            shortcutName.setText(website.safeLabel());
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.title(R.string.shortcut_add_title);
            dialogBuilder.customView(view, false);
            dialogBuilder.positiveText(R.string.shortcut_add);
            dialogBuilder.negativeText(activity.getString(R.string.shortcut_cancel));
            dialogBuilder.onPositive(new ShortcutConfirmListener(this));
            dialogBuilder.onNegative((dialog, action) -> dialog.dismiss());
            // The confirm listener dismisses the dialog itself, and keeps it open for a blank name.
            dialogBuilder.autoDismiss(false);
            dialog = dialogBuilder.show();
            // Set right after show(), once the dialog exists. Finishing on dismiss covers both the
            // negative button's dismiss and the confirm listener's own dismiss.
            dialog.setOnDismissListener(dialogInterface -> activity.finish());
            iconView.setImageResource(R.drawable.ic_shortcut_site);
            // Posting runs UpdateButtonRunnable on a later pass of the main thread, after show()
            // has returned and dialog is assigned.
            iconView.post(new UpdateButtonRunnable(this));
        }

        /**
         * Valid only after show() has assigned dialog; called earlier, this throws
         * NullPointerException.
         */
        public TextView getPositiveButton() {
            return dialog.getActionButton(DialogAction.POSITIVE);
        }
    }
}
