// Stand-in for Google Mobile Ads LoadAdError (not served): what every ad load answers.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
