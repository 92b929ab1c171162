/*
 * Swipe-to-refresh callback that hands each pull gesture to the activity's refreshApps method,
 * after checking that the activity reference is not null.
 */
package app.perapp;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PerAppSettingsActivity activity;

    public RefreshListener(PerAppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshApps();
    }
}
