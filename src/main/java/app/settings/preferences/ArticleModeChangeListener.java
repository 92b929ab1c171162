/*
 * Handles the article mode switch by passing the stored AMP value and the new article value to the
 * fragment's combined-mode dialog, then accepts the change.
 */
package app.settings.preferences;

import androidx.preference.Preference;

import app.settings.ui.AppSettings;

/**
 * Change listener for the article mode preference.
 */
public final class ArticleModeChangeListener implements Preference.OnPreferenceChangeListener {

  public final BrowseFasterOptionsFragment fragment;

  public ArticleModeChangeListener(BrowseFasterOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    fragment.showCombinedModeDialog(AppSettings.getInstance(fragment.getActivity()).isAmpModeEnabled(), (boolean) newValue);
    return true;
  }
}
