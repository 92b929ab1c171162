// Stand-in for Google Mobile Ads AdView (not served): an empty view that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad. */
    public void loadAd(AdRequest request) {
    }

    /** The listener is never called, as no ad loads. */
    public void setAdListener(AdListener listener) {
    }
}
