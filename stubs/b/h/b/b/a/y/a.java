// Stand-in for Google Mobile Ads InterstitialAd (not served): a load always fails, so none is shown.
package b.h.b.b.a.y;

import android.app.Activity;
import android.content.Context;

import b.h.b.b.a.e_2;
import b.h.b.b.a.k_2;
import b.h.b.b.a.l_2;

public abstract class a {

    /** load: answers "no ad". */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        callback.a(new l_2("No ad"));
    }

    /** setFullScreenContentCallback */
    public abstract void b(k_2 callback);

    /** show */
    public abstract void d(Activity activity);
}
