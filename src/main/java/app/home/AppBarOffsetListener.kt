/*
 * Shows the toolbar's title on the collapsing toolbar only while the app bar is fully collapsed,
 * and blanks that title again when the bar starts to expand.
 */
package app.home

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.home.HomeActivity

class AppBarOffsetListener(val activity : HomeActivity) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Holds -1 until the first callback reads the total scroll range; it is never read again, so
     * later changes to the range are not picked up.
     */
    var scrollRange = -1
    var collapsed = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (scrollRange == -1)
            scrollRange = appBarLayout!!.totalScrollRange

        // Offsets run from 0 down to minus the range, so with a range of 200 an offset of -200
        // sums to 0 (fully collapsed); the collapsed flag means expanding blanks the title only
        // once.
        if (scrollRange + verticalOffset == 0) {
            activity.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).title = activity.findViewById<Toolbar>(R.id.toolbar).title
            collapsed = true
        } else if (collapsed) {
            activity.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).title = " "
            collapsed = false
        }
    }
}
