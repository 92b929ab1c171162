package app.settings.preferences;

import androidx.preference.Preference;

import com.ixvolix.unseenbasic.R;

import app.settings.ui.AppSettings;

/**
 * Change listener for the AMP mode preference; warns before AMP mode is switched on.
 */
public final class AmpModeChangeListener implements Preference.OnPreferenceChangeListener {

  public final BrowseFasterOptionsFragment fragment;

  public AmpModeChangeListener(BrowseFasterOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    // The warning shows only when AMP is being switched on and the skip setting is off. Turning
    // AMP off never warns.
    if (!AppSettings.getInstance(fragment.getContext()).shouldSkipAmpWarning() && (boolean) newValue) {
      b.b.a.g_2.a dialogBuilder = new b.b.a.g_2.a(fragment.getActivity());
      dialogBuilder.r(R.string.amp_warning_title);
      dialogBuilder.c(R.string.amp_warning_content, true);
      dialogBuilder.o(android.R.string.ok);
      dialogBuilder.h(R.drawable.ic_action_amp_icon);
      dialogBuilder.q();
    }
    // Runs whether or not the warning was shown, so both dialogs can appear. Article state comes
    // from stored settings.
    fragment.showCombinedModeDialog((boolean) newValue, AppSettings.getInstance(fragment.getActivity()).isArticleModeEnabled());
    return true;
  }
}
