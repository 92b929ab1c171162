/*
 * Handles the AMP mode switch on the browse-faster settings screen. When the switch turns on and
 * the stored settings do not say to skip the warning, it shows a warning dialog. It then asks the
 * fragment for its combined-mode dialog, passing the new AMP value and the stored article mode
 * value. It always accepts the change.
 */
package app.settings.preferences;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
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
    // newValue is cast to boolean, so the preference must deliver a Boolean; the warning appears
    // only when switching on.
    if (!AppSettings.getInstance(fragment.getContext()).shouldSkipAmpWarning() && (boolean) newValue) {
      MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(fragment.getActivity());
      dialogBuilder.title(R.string.amp_warning_title);
      dialogBuilder.content(R.string.amp_warning_content, true);
      dialogBuilder.positiveText(android.R.string.ok);
      dialogBuilder.iconRes(R.drawable.ic_action_amp_icon);
      dialogBuilder.show();
    }
    // The fragment shows its dialog only if this new value and the stored article mode value are
    // both true.
    fragment.showCombinedModeDialog((boolean) newValue, AppSettings.getInstance(fragment.getActivity()).isArticleModeEnabled());
    return true;
  }
}
