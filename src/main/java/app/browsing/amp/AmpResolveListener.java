package app.browsing.amp;

import b.b.a.b_2;
import b.b.a.g_2;

import com.ixvolix.unseenbasic.browsing.amp.AmpResolverActivity;

import k.h.b.Intrinsics;

/**
 * Dialog button handler that hands control back to the activity's resolve step. Both callback
 * arguments are ignored.
 */
public final class AmpResolveListener implements g_2.d_2 {
    public final AmpResolverActivity activity;

    @Override
    public final void a(g_2 dialog, b_2 action) {
        Intrinsics.d(activity, "this$0");
        Intrinsics.d(dialog, "$noName_0");
        Intrinsics.d(action, "$noName_1");
        AmpResolverActivity.resolve(activity);
    }

    public AmpResolveListener(AmpResolverActivity ampResolverActivity) {
        this.activity = ampResolverActivity;
    }
}
