package app.browsing.amp;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ixvolix.unseenbasic.browsing.amp.AmpResolverActivity;

import k.h.b.Intrinsics;

/**
 * Dialog button handler that hands control back to the activity's resolve step. Both callback
 * arguments are ignored.
 */
public final class AmpResolveListener implements MaterialDialog.SingleButtonCallback {
    public final AmpResolverActivity activity;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        Intrinsics.d(activity, "this$0");
        Intrinsics.d(dialog, "$noName_0");
        Intrinsics.d(action, "$noName_1");
        AmpResolverActivity.resolve(activity);
    }

    public AmpResolveListener(AmpResolverActivity ampResolverActivity) {
        this.activity = ampResolverActivity;
    }
}
