/*
 * Delayed task that shows a dialog explaining full incognito mode, with a title, the explanation
 * text, an OK button and the fragment's incognito icon. FullIncognitoCheckListener posts it 200 ms
 * after that mode is turned on.
 */
package app.valvavex.history;

import com.afollestad.materialdialogs.MaterialDialog;

import com.ixvolix.unseenbasic.R;

import kotlin.jvm.internal.Intrinsics;

public final class IncognitoInfoRunnable implements Runnable {

    public final HistoryFragment fragment;

    public IncognitoInfoRunnable(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The task runs after a delay, when the fragment may already be detached and getActivity
        // would return null, so nothing is shown then.
        if (fragment.isAdded()) {
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.title(R.string.incognito_mode);
            dialogBuilder.content(R.string.full_incognito_mode_explanation, false);
            dialogBuilder.positiveText(android.R.string.ok);
            // The incognito image is read through its getter and attached to the dialog builder.
            com.mikepenz.iconics.IconicsDrawable icon = fragment.getIncognitoImg();
            Intrinsics.checkNotNullExpressionValue(icon, "<get-incognitoImg>(...)");
            dialogBuilder.icon(icon);
            dialogBuilder.build().show();
        }
    }
}
