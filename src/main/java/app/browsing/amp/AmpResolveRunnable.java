package app.browsing.amp;

import com.ixvolix.unseenbasic.browsing.amp.AmpResolverActivity;

import k.h.b.Intrinsics;

/**
 * Runnable form of the same resolve step, for callers that need a Runnable rather than a dialog
 * callback.
 */
public final class AmpResolveRunnable implements Runnable {
    public final AmpResolverActivity activity;

    @Override
    public final void run() {
        Intrinsics.d(activity, "this$0");
        AmpResolverActivity.resolve(activity);
    }

    public AmpResolveRunnable(AmpResolverActivity ampResolverActivity) {
        this.activity = ampResolverActivity;
    }
}
