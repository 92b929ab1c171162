/*
 * Reacts to focus changes on the search field by animating the shadow overlay and the bottom
 * navigation together. On focus the bar's behavior gets a fling of 10000 and the shadow is shown.
 * On losing focus the fling is -10000 and the shadow is hidden. Both views fade because one
 * delayed transition is started on the coordinator layout before anything changes.
 */
package app.home

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.web.util.WebUtilsKt.hideView
import app.web.util.WebUtilsKt.showView
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.home.HomeActivity
import it.sephiroth.android.library.bottomnavigation.BottomBehavior
import it.sephiroth.android.library.bottomnavigation.BottomNavigation
import rx.functions.Action1

class HomeSearchFocusConsumer(val activity: HomeActivity) : Action1<Boolean> {
    override fun call(hasFocus: Boolean) {
        val transitionAlpha = Fade()
        transitionAlpha.addTarget(activity.findViewById(R.id.shadowView))
        transitionAlpha.addTarget(activity.findViewById(R.id.bottomNavigation))
        // This must run before the fling and the show or hide calls below, so that those changes
        // are captured and faded.
        TransitionManager.beginDelayedTransition(activity.findViewById(R.id.coordinatorLayout), transitionAlpha)

        // Feeds the bottom bar's BottomBehavior a nested fling from the search view with 0
        // horizontal and 10000 vertical velocity, marked consumed. Losing focus sends -10000
        // instead.
        if (hasFocus)
            ((activity.findViewById<BottomNavigation>(R.id.bottomNavigation).layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomBehavior).onNestedFling(activity.findViewById(R.id.coordinatorLayout), activity.findViewById(R.id.bottomNavigation), activity.findViewById(R.id.materialSearchView), 0F, 10000F, true)
        else
            ((activity.findViewById<BottomNavigation>(R.id.bottomNavigation).layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomBehavior).onNestedFling(activity.findViewById(R.id.coordinatorLayout), activity.findViewById(R.id.bottomNavigation), activity.findViewById(R.id.materialSearchView), 0F,-10000F, true)

        if (hasFocus) showView(activity.findViewById(R.id.shadowView)) else hideView(activity.findViewById(R.id.shadowView))
    }
}
