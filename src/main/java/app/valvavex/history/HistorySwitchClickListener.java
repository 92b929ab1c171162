/*
 * Click listener that forwards any tap on its view to the history switch in the fragment's layout
 * through performClick, which toggles that switch and runs its listeners.
 */
package app.valvavex.history;

import android.view.View;

import com.ixvolix.unseenbasic.R;

import kotlin.jvm.internal.Intrinsics;

public final class HistorySwitchClickListener implements View.OnClickListener {

    public final HistoryFragment fragment;

    public HistorySwitchClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View rootView = fragment.getView();
        (rootView == null ? null : rootView.findViewById(R.id.historySwitch))
                .performClick();
    }
}
