/*
 * Declares lookups that pair a drawable or bitmap with an int color for a website, a color lookup
 * for a URL, and two query-based streams of websites.
 */
package app.website.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Pair
import com.ixvolix.unseenbasic.data.website.model.Website
import rx.Observable

interface WebsiteStyleSource {

    fun getDrawableWithColor(website : Website) : Pair<Drawable, Int>

    fun getBitmapWithColor(website : Website) : Pair<Bitmap, Int>

    fun searchWebsites(query : String) : Observable<Website>

    fun getHostColor(url : String) : Int

    fun filterWebsites(query : String)  : Observable<Website>
}
