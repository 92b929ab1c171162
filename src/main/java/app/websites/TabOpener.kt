/*
 * Describes a tab to open as a URL with a numeric type and an optional Website, and maps that type
 * to the class name of the activity that shows it. Implementers supply website opening and
 * tab-update handling.
 */
package app.websites

import android.content.Context
import com.ixvolix.unseenbasic.browsing.article.ArticleActivity
import com.ixvolix.unseenbasic.browsing.customtabs.CustomTabActivity
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity
import com.ixvolix.unseenbasic.data.website.model.Website

interface TabOpener {
    /**
     * Because type is mutable and the getter reads it on each access, changing type changes the
     * target. For example, setting type to 2 yields ArticleActivity.
     */
    data class Tab(@JvmField val url: String, var type: Long, @JvmField var website: Website? = null) {
        // Unknown types fall back to custom tabs.
        val targetActivityName: String
            get() = if (type == 0L) {
                WebViewActivity::class.java.name
            } else if (type == 1L) {
                CustomTabActivity::class.java.name
            } else if (type == 2L) {
                ArticleActivity::class.java.name
            } else {
                CustomTabActivity::class.java.name
            }
    }

    /**
     * Equality follows the wrapped Tab's constructor fields, since both are data classes.
     */
    data class MinimizeEvent(val tab: Tab)

    fun openWebsite(context: Context, website: Website?, activityNames: List<String?>?): Boolean

    fun onTabUpdated(url: String?, title: String?, isWebPDF: Boolean)

    companion object
}
