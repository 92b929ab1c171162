/*
 * Reacts to the full-incognito switch. It saves the new state under full_incognito_mode; when it
 * is turned on, it also unchecks the history switch and, 200 ms later, shows the explanation
 * dialog through IncognitoInfoRunnable. On every change, on or off, it posts an
 * OptionsChangedEvent to the fragment's event bus.
 */
package app.valvavex.history;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.settings.browsingoptions.BrowsingOptionsActivity;

import app.browsing.TypedEventBus;
import kotlin.jvm.internal.Intrinsics;

public final class FullIncognitoCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final HistoryFragment fragment;

    public FullIncognitoCheckListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPreferences().getSharedPreferences()
                .edit()
                .putBoolean("full_incognito_mode",
                        isChecked)
                .apply();
        // Turning the switch off only saves the preference and posts the event.
        if (isChecked) {
            View view = fragment.getView();
            ((Switch) (view == null ? null : view.findViewById(R.id.historySwitch))).setChecked(false);
            View view2 = fragment.getView();
            (view2 == null ? null : view2.findViewById(R.id.fullIncognitoModeSwitch)).postDelayed(new IncognitoInfoRunnable(fragment), 200);
        }
        final TypedEventBus rxEventBus = fragment.rxEventBus;
        // If rxEventBus was never set this throws, after the preference has already been saved.
        if (rxEventBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rxEventBus");
            throw null;
        }
        final BrowsingOptionsActivity.OptionsChangedEvent event = new BrowsingOptionsActivity.OptionsChangedEvent();
        rxEventBus.subject.onNext(event);
    }
}
