/*
 * When run, passes the stored activity to the static AmpResolverActivity.resolve. A null activity
 * makes the Kotlin null check throw before resolve is called.
 */
package app.browsing.amp;

import com.ixvolix.unseenbasic.browsing.amp.AmpResolverActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AmpResolveRunnable implements Runnable {
    public final AmpResolverActivity activity;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AmpResolverActivity.resolve(activity);
    }

    public AmpResolveRunnable(AmpResolverActivity ampResolverActivity) {
        this.activity = ampResolverActivity;
    }
}
