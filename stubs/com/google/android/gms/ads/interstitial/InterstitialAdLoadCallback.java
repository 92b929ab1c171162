// Stand-in for Google Mobile Ads InterstitialAdLoadCallback (not served): only onAdFailedToLoad is ever called, as no ad loads.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(InterstitialAd ad) {
    }
}
