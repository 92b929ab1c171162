package app.home

import com.ixvolix.unseenbasic.home.HomeActivity
import it.sephiroth.android.library.bottomnavigation.BottomNavigation

class HomeTabListener(val activity : HomeActivity) : BottomNavigation.c_2 {
    /**
     * Switches fragment and stores the position whether or not the user made the selection.
     */
    override fun a(id: Int, position: Int, fromUser: Boolean) {

        activity.activeFragmentManager.select(id)
        activity.selectedPosition = position
    }

    override fun b(id: Int, position: Int, fromUser: Boolean) { }
}
