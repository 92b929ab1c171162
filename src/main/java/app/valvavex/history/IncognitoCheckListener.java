/*
 * Checked-state listener that stores the inverse of its switch's state under incognito_mode_pref
 * and, when checked, turns off the full-incognito switch.
 */
package app.valvavex.history;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ixvolix.unseenbasic.R;

import kotlin.jvm.internal.Intrinsics;

public final class IncognitoCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final HistoryFragment fragment;

    public IncognitoCheckListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Example: checked true saves false, checked false saves true.
        fragment.getPreferences().getSharedPreferences()
                .edit()
                .putBoolean("incognito_mode_pref",
                        !isChecked)
                .apply();
        // Unchecking only saves the preference; unlike the full-incognito listener, no event is
        // posted.
        if (isChecked) {
            View view = fragment.getView();
            ((Switch) (view == null ? null : view.findViewById(R.id.fullIncognitoModeSwitch))).setChecked(false);
        }
    }
}
