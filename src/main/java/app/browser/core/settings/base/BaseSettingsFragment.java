package app.browser.core.settings.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the preference screens; a subclass adds its preferences in onCreate.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    public SharedPreferences getSharedPreferences() {
        return getPreferenceManager().getSharedPreferences();
    }
}
