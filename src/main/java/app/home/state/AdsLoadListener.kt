/*
 * Makes the fragment's ad container visible once an ad loads; the closed, failed and opened
 * callbacks do nothing.
 */
package app.home.state

import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.home.fragment.HomeFragment

class AdsLoadListener(val fragment: HomeFragment) : AdListener() {

    override fun onAdLoaded() {
        // The ?. calls turn this into a no-op when the fragment has no view, for example after
        // that view is gone, or when adsHolder is missing.
        fragment.view?.findViewById<LinearLayout>(R.id.adsHolder)?.visibility = View.VISIBLE
    }
    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(error: LoadAdError) {

    }

    override fun onAdOpened() {

    }

}
