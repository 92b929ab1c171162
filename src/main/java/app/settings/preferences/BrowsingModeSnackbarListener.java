package app.settings.preferences;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ixvolix.unseenbasic.settings.browsingmode.BrowsingModeActivity;

import app.browsing.BrowsingModeNavigator;

/**
 * Snackbar action: dismisses the snackbar and hands the activity to the navigator.
 */
public final class BrowsingModeSnackbarListener implements android.view.View.OnClickListener {

  public final BrowsingModeActivity activity;
  public final Snackbar snackbar;

  public BrowsingModeSnackbarListener(BrowsingModeActivity activity, Snackbar snackbar) {
    this.activity = activity;
    this.snackbar = snackbar;
  }

  /**
   * Both fields are fixed at construction, so every click acts on the same snackbar and activity.
   */
  @Override
  public final void onClick(View v) {
    snackbar.dismiss();
    // Navigation always runs after dismiss() on the snackbar, never before it.
    BrowsingModeNavigator.openOverlayPermissionSettings(activity);
  }
}
