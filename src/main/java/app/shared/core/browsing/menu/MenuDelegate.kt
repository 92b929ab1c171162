package app.shared.core.browsing.menu

import android.view.Menu
import app.shared.core.extensions.hideView
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.browsing.BrowsingActivity
import it.sephiroth.android.library.bottomnavigation.BottomNavigation

/**
 * The browser screen's main menu (R.menu.browser_menu: Download, Enable hiding, Edit mode,
 * Screenshot) and the items the screen leaves to it (the close arrow).
 */
class MenuDelegate(private val activity: BrowsingActivity) {

    // The browser screen has no pages to switch between, so its bar stays hidden.
    fun setupBottomNavigation(bottomNavigation: BottomNavigation) {
        bottomNavigation.hideView()
    }

    fun onCreateMenu(menu: Menu) {
        activity.menuInflater.inflate(R.menu.browser_menu, menu)
    }

    fun onPrepareMenu(menu: Menu) {
    }

    fun onItemSelected(id: Int) {
        if (id == android.R.id.home) {
            activity.finish()
        }
    }
}
