package app.valvavex.history;

import b.b.a.MaterialDialog;

import com.ixvolix.unseenbasic.R;

import k.h.b.Intrinsics;

public final class IncognitoInfoRunnable implements Runnable {

    public final HistoryFragment fragment;

    public IncognitoInfoRunnable(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HistoryFragment this$0 = this.fragment;
        int defaultValue = HistoryFragment.DEFAULT_VALUE;
        Intrinsics.d(this$0, "this$0");
        // This runs after a delay, so it returns early if the fragment was detached. The dialog
        // needs the activity.
        if (this$0.isAdded()) {
            androidx.fragment.app.FragmentActivity activity = this$0.getActivity();
            Intrinsics.b(activity);
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.r(R.string.incognito_mode);
            dialogBuilder.c(R.string.full_incognito_mode_explanation, false);
            dialogBuilder.o(android.R.string.ok);
            // The incognito image is read through its getter and attached to the dialog builder.
            Object value = this$0.getIncognitoImg();
            Intrinsics.c(value, "<get-incognitoImg>(...)");
            dialogBuilder.H = (com.mikepenz.iconics.IconicsDrawable) value;
            new MaterialDialog(dialogBuilder).show();
        }
    }
}
