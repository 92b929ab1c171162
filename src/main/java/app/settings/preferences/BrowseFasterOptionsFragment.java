/*
 * Builds the browse-faster settings screen from an XML resource and gives the AMP and article mode
 * switches their icons and change listeners. It also owns the combined-mode dialog that both
 * listeners share. Each listener calls showCombinedModeDialog, which first dismisses the previous
 * combined-mode dialog, so only one such dialog is open at a time. The fragment is registered for
 * shared preference changes only between onResume and onPause.
 */
package app.settings.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.settings.widgets.IconSwitchPreference;

import app.browser.core.settings.base.BaseSettingsFragment;

public class BrowseFasterOptionsFragment extends BaseSettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Holds the last combined-mode dialog shown so the next call can dismiss it; it is not cleared
   * after dismissal.
   */
  public MaterialDialog dialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.browse_faster_options);

    // These keys must match the XML resource; a missing preference is skipped instead of failing.
    IconSwitchPreference ampMode = (IconSwitchPreference) findPreference("amp_mode_pref");
    if (ampMode != null) {
      ampMode.setIcon(R.drawable.ic_action_amp_icon);
      ampMode.setOnPreferenceChangeListener(new AmpModeChangeListener(this));
    }

    IconSwitchPreference articleMode = (IconSwitchPreference) findPreference("article_mode_pref");
    if (articleMode != null) {
      // The article icon is drawn from an icon font at 24dp in green instead of being loaded from
      // a drawable resource.
      IconicsDrawable mercuryIcon = new IconicsDrawable(getActivity());
      mercuryIcon.icon(CommunityMaterial.Icon.cmd_file_document);
      mercuryIcon.color(ContextCompat.getColor(getActivity(), R.color.android_green));
      mercuryIcon.sizeDp(24);
      articleMode.setIcon(mercuryIcon);
      articleMode.setOnPreferenceClickListener(ArticleModeClickListener.INSTANCE);
      articleMode.setOnPreferenceChangeListener(new ArticleModeChangeListener(this));
    }
  }

  @Override
  public void onPause() {
    // Unregistering here pairs with registering in onResume, which keeps the listener attached
    // only while the fragment is resumed.
    getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  // Explains the combination when AMP mode and article mode are both on.
  public final void showCombinedModeDialog(boolean ampEnabled, boolean articleEnabled) {
    // The dismiss runs even when the new state needs no dialog, so turning either switch off
    // closes a stale explanation.
    if (dialog != null) dialog.dismiss();

    if (ampEnabled && articleEnabled) {
      MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
      dialogBuilder.iconRes(R.drawable.ic_action_amp_icon);
      dialogBuilder.title(R.string.attention);
      dialogBuilder.content(R.string.amp_article_combined_explanation, true);
      dialogBuilder.positiveText(android.R.string.ok);
      dialog = dialogBuilder.show();
    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
  }
}
