/*
 * Starts TipsActivity from the home fragment when run, using an explicit Intent built from the
 * fragment's context.
 */
package app.home.state;

import android.content.Intent;

import com.ixvolix.unseenbasic.home.fragment.HomeFragment;
import com.ixvolix.unseenbasic.tips.TipsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenTipsRunnable implements Runnable {
    public final HomeFragment fragment;

    public OpenTipsRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // startActivity throws if the fragment is no longer attached to a host when this runs.
        fragment.startActivity(new Intent(fragment.getContext(), TipsActivity.class));
    }
}
