package com.ixvolix.unseenbasic.data.website.model

import android.net.Uri

/**
 * A visited or opened site, one field per column of app.website.columns.WebsiteColumns
 * (URL, TITLE, FAVICON, CANONICAL, COLOR, AMP, BOOKMARKED, CREATED, VISITED). -1 means no colour.
 */
class Website(@JvmField var url: String) {
    @JvmField var title: String? = null
    @JvmField var faviconUrl: String? = null
    @JvmField var canonicalUrl: String? = null
    @JvmField var color: Int = -1
    @JvmField var ampUrl: String? = null
    @JvmField var bookmarked: Boolean = false
    @JvmField var created: Long = 0
    @JvmField var visited: Long = 0

    fun themeColor(): Int = color

    // The canonical address when the page named one, else the opened one.
    fun preferredUrl(): String = if (!canonicalUrl.isNullOrEmpty()) canonicalUrl!! else url

    // The title, else the host, else the url itself.
    fun safeLabel(): String {
        if (!title.isNullOrBlank()) return title!!
        val host = Uri.parse(url).host
        return if (!host.isNullOrEmpty()) host else url
    }

    private fun copy(): Website {
        val clone = Website(url)
        clone.title = title
        clone.faviconUrl = faviconUrl
        clone.canonicalUrl = canonicalUrl
        clone.color = color
        clone.ampUrl = ampUrl
        clone.bookmarked = bookmarked
        clone.created = created
        clone.visited = visited
        return clone
    }

    override fun equals(other: Any?): Boolean = other is Website && other.url == url

    override fun hashCode(): Int = url.hashCode()

    companion object {
        // A copy that opens the AMP page when one is known.
        @JvmStatic
        fun Ampify(website: Website): Website {
            val clone = website.copy()
            if (!website.ampUrl.isNullOrEmpty()) clone.url = website.ampUrl!!
            return clone
        }
    }
}
