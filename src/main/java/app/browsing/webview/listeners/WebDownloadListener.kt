package app.browsing.webview.listeners

import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.EditText
import b.b.a.g_2
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity

class WebDownloadListener(private val webView: NestedWebView, private val activity: WebViewActivity) : DownloadListener
{
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long)
    {
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)

        val icon = IconicsDrawable(webView.context)
        icon.icon(CommunityMaterial.Icon.cmd_file)
        icon.colorRes(R.color.accent)
        icon.sizeDp(24)

        val filenameInput = EditText(webView.context)

        filenameInput.setText(filename)

        val dialogBuilder = g_2.a(webView.context)
        dialogBuilder.b_4 = webView.context.resources.getString(R.string.askForDownloadfile)
        dialogBuilder.H = icon
        dialogBuilder.f(filenameInput, false)
        dialogBuilder.m = webView.resources.getString(R.string.ExitConfirme_Yes)
        dialogBuilder.v = WebDownloadFilenameListener(filenameInput, webView, activity, url, userAgent, mimetype)
        dialogBuilder.o = webView.resources.getString(R.string.ExitConfirme_No)
        dialogBuilder.w = DismissDialogListener.INSTANCE
        dialogBuilder.E = false
        dialogBuilder.q()
    }
}
