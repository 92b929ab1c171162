/*
 * Each property looks up its view by id on every access, with no caching. The !! makes a missing
 * view throw NullPointerException, so these work only after a content view holding these ids is
 * set.
 */
package kotlinx.android.synthetic.main.activity_lite_ios

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView
import it.sephiroth.android.library.bottomnavigation.BottomNavigation
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

// The view accessors the Android Extensions plugin generates for R.layout.activity_lite_ios.

val Activity.webView: NestedWebView get() = findViewById<NestedWebView>(R.id.webView)!!

/**
 * Typed as plain View, so callers need a cast for any layout-specific method.
 */
val Activity.coordinatorLayout: View get() = findViewById<View>(R.id.coordinatorLayout)!!

val Activity.bottomNavigation: BottomNavigation get() = findViewById<BottomNavigation>(R.id.bottomNavigation)!!

val Activity.swipeRefreshLayoutWebView: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutWebView)!!

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.progressBar: MaterialProgressBar get() = findViewById<MaterialProgressBar>(R.id.progressBar)!!

val Activity.toolbarHolder: AppBarLayout get() = findViewById<AppBarLayout>(R.id.toolbarHolder)!!
