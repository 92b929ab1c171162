package app.shared.core.browsing.menu

import android.view.Menu
import app.shared.core.extensions.hideView
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.browsing.BrowsingActivity
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity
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

    // The check marks follow the screen's state when the menu is built again.
    fun onPrepareMenu(menu: Menu) {
        val webViewActivity = activity as? WebViewActivity ?: return
        menu.findItem(R.id.EnableHiding)?.isChecked = webViewActivity.hidingEnabled
        menu.findItem(R.id.EditMode)?.isChecked = webViewActivity.editMode
    }

    fun onItemSelected(id: Int) {
        if (id == android.R.id.home) {
            activity.finish()
        }
    }
}
