// Stand-in for Google Mobile Ads InterstitialAdLoadCallback (not served): a(error) = onAdFailedToLoad, b(ad) = onAdLoaded.
package b.h.b.b.a.y;

import b.h.b.b.a.l_2;

public abstract class b_2 {
    public void a(l_2 error) {
    }

    public void b(Object ad) {
    }
}
