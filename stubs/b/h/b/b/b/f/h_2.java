// Stand-in for the Play-services ads initialiser called at start (not served): there is nothing to initialise.
package b.h.b.b.b.f;

import android.content.Context;

public class h_2 {
    public static void p(Context context) {
    }

    /** MobileAds.initialize(context, listener): reports at once that there was nothing to initialise. */
    public static void p(Context context, b.h.b.b.a.w.c_2 listener) {
        listener.a(new b.h.b.b.a.w.b_2() {
        });
    }
}
