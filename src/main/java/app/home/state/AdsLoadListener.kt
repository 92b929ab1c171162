package app.home.state

import android.view.View
import android.widget.LinearLayout
import b.h.b.b.a.c_2
import b.h.b.b.a.l_2
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.home.fragment.HomeFragment

class AdsLoadListener(val fragment: HomeFragment) : c_2() {

    override fun f() {
        // The message is built but not used.
        "adsHolder is null : " + (fragment.view?.findViewById<View>(R.id.adsHolder) == null)
        // Shows the ad holder; skipped without error when the fragment has no view or no holder.
        fragment.view?.findViewById<LinearLayout>(R.id.adsHolder)?.visibility = View.VISIBLE
    }
    override fun b() {
    }

    override fun c(p0: l_2) {

    }

    override fun i() {

    }

}
