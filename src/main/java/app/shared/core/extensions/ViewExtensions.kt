package app.shared.core.extensions

import android.view.View
import app.web.util.WebUtilsKt
import it.sephiroth.android.library.bottomnavigation.BottomNavigation

fun View.hideView() = WebUtilsKt.hideView(this)

fun View.showView() = WebUtilsKt.showView(this)

// Gives the bar the site's colour, as the toolbar has.
fun BottomNavigation.selectNavigationItem(color: Int) = setBackgroundColor(color)
