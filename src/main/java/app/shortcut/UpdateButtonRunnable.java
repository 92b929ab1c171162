/*
 * Enables the dialog's positive button only while the icon view holds a drawable, and disables it
 * otherwise. It does nothing when the button is absent, and a missing icon view counts as no
 * drawable.
 */
package app.shortcut;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvolix.unseenbasic.shortcuts.HomeScreenShortcutCreatorActivity;

public final class UpdateButtonRunnable implements Runnable {

    public final HomeScreenShortcutCreatorActivity.AddShortcutDialog dialog;

    public UpdateButtonRunnable(HomeScreenShortcutCreatorActivity.AddShortcutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        TextView positiveButton = dialog.getPositiveButton();
        if (positiveButton != null) {
            ImageView iconView = dialog.iconView;
            positiveButton.setEnabled((iconView == null ? null : iconView.getDrawable()) != null);
        }
    }
}
