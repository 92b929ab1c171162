package app.settings.preferences;

import androidx.preference.Preference;

/**
 * Click listener for the article mode preference; never consumes the click.
 */
public final class ArticleModeClickListener implements Preference.OnPreferenceClickListener {
  /**
   * Holds no state, so a single shared instance can serve every preference it is set on.
   */
  public static final ArticleModeClickListener INSTANCE = new ArticleModeClickListener();

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    return false;
  }
}
