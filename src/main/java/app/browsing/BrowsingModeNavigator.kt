package app.browsing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Outline
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.view.ViewOutlineProvider
import app.web.util.WebUtilsKt
import java.net.URLEncoder

/**
 * Helpers the browsing modes share: search URLs, overlay permission, sharing and package checks.
 */
object BrowsingModeNavigator {
    @JvmField
    var networkFlag = true

    // The status bar takes the site colour from Lollipop on.
    @JvmField
    var statusBarTintEnabled = Build.VERSION.SDK_INT >= 21

    // A typed address opens as it is (https added when it names no scheme); other text becomes a
    // web search.
    @JvmStatic
    fun getSearchUrl(text: String?): String {
        val query = text?.trim() ?: ""
        if (query.startsWith("http://") || query.startsWith("https://")) return query
        if (!query.contains(' ') && Patterns.WEB_URL.matcher(query).matches()) return "https://$query"
        return "https://www.google.com/search?q=" + URLEncoder.encode(query, "UTF-8")
    }

    // Follows the link's redirects to the address the page really has.
    @JvmStatic
    fun resolve(url: String): String = WebUtilsKt.resolveRedirects(url)

    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean =
            Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context)

    // Opens the system screen that grants drawing over other apps.
    @JvmStatic
    fun openOverlayPermissionSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)))
    }

    @JvmStatic
    fun dp(value: Double): Float = (value * Resources.getSystem().displayMetrics.density).toFloat()

    @JvmStatic
    fun shareUrl(context: Context, url: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** A rectangular outline of the view's size, for its elevation shadow. */
    class OutlineProvider(val width: Int, val height: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRect(0, 0, width, height)
        }
    }
}
