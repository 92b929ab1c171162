/*
 * Sends bottom navigation selections to the activity: it switches the active fragment by item id,
 * stores the position and rebuilds the options menu.
 */
package app.home

import com.ixvolix.unseenbasic.home.HomeActivity
import it.sephiroth.android.library.bottomnavigation.BottomNavigation

class HomeTabListener(val activity : HomeActivity) : BottomNavigation.OnMenuItemSelectionListener {
    override fun onMenuItemSelect(id: Int, position: Int, fromUser: Boolean) {

        activity.activeFragmentManager.select(id)
        activity.selectedPosition = position
        activity.invalidateOptionsMenu()
    }

    /**
     * Reselecting the current tab is ignored.
     */
    override fun onMenuItemReselect(id: Int, position: Int, fromUser: Boolean) { }
}
