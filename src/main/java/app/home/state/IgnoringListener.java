package app.home.state;

import com.ixvolix.unseenbasic.home.fragment.HomeFragment;

public final class IgnoringListener implements b.h.b.b.a.w.c_2 {
    /**
     * Shared instance. The callback keeps no state, so one object serves every caller.
     */
    public static final IgnoringListener instance = new IgnoringListener();

    // The callback's result is not used.
    @Override
    public final void a(b.h.b.b.a.w.b_2 event) {
        int initTrigger = HomeFragment.n;
    }
}
