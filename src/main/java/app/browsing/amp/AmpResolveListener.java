/*
 * Dialog button callback that runs AmpResolverActivity.resolve on the stored activity when the
 * button it is registered for is pressed. The dialog and the action are only null-checked and are
 * not otherwise used. A null in any of the three references makes the Kotlin check throw before
 * resolve is called.
 */
package app.browsing.amp;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ixvolix.unseenbasic.browsing.amp.AmpResolverActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AmpResolveListener implements MaterialDialog.SingleButtonCallback {
    public final AmpResolverActivity activity;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$noName_0");
        Intrinsics.checkNotNullParameter(action, "$noName_1");
        AmpResolverActivity.resolve(activity);
    }

    public AmpResolveListener(AmpResolverActivity ampResolverActivity) {
        this.activity = ampResolverActivity;
    }
}
