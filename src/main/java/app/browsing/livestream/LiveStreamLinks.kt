package app.browsing.livestream

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.web.util.WebUtilsKt
import com.ixvolix.unseenbasic.data.website.model.Website

/**
 * A live-stream link from the page is a redirect: follows it off the main thread to the stream's
 * own address, then hands that to a player, as a playlist when addAsPlaylist.
 */
fun checkWebsiteAndDeobfuscateAsync(context: Context, website: Website, addAsPlaylist: Boolean, mayRework: Boolean) {
    Thread {
        val resolved = WebUtilsKt.resolveRedirects(website.url)
        Handler(Looper.getMainLooper()).post {
            val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(resolved), if (addAsPlaylist) "application/x-mpegURL" else "video/*")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }.start()
}
