// Stand-in for the Play-services ads initialiser called at start (not served): there is nothing to initialise.
package b.h.b.b.b.f;

import android.content.Context;

public class h_2 {
    public static void p(Context context) {
    }
}
