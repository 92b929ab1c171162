package app.intro;

import android.widget.Toast;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.intro.fragments.SlideOverExplanationFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the close prompt toast for the given fragment when run.
 */
public final class SlideOverCloseToastRunnable implements Runnable {
    public final SlideOverExplanationFragment fragment;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The toast is shown only while the fragment is added, because a detached fragment has no
        // context.
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), R.string.slide_over_fragment_close_prompt, Toast.LENGTH_SHORT).show();
        }
    }

    public SlideOverCloseToastRunnable(SlideOverExplanationFragment fragment) {
        this.fragment = fragment;
    }
}
