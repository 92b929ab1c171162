/*
 * Asks the user to confirm each download the WebView starts and lets them edit the proposed
 * filename. The dialog's Yes button hands the edit field, URL, user agent and mimetype to
 * WebDownloadFilenameListener; the No button uses DismissDialogListener.INSTANCE.
 */
package app.browsing.webview.listeners

import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity

class WebDownloadListener(private val webView: NestedWebView, private val activity: WebViewActivity) : DownloadListener
{
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long)
    {
        // guessFileName prefers a name from contentDisposition and otherwise derives one from the
        // URL and mimetype; for example, an empty disposition and a URL path ending in report.pdf
        // gives report.pdf.
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)

        val icon = IconicsDrawable(webView.context)
        icon.icon(CommunityMaterial.Icon.cmd_file)
        icon.colorRes(R.color.accent)
        icon.sizeDp(24)

        val filenameInput = EditText(webView.context)

        filenameInput.setText(filename)

        val dialogBuilder = MaterialDialog.Builder(webView.context)
        dialogBuilder.title(webView.context.resources.getString(R.string.askForDownloadfile))
        dialogBuilder.icon(icon)
        // The field itself, not its text, goes to WebDownloadFilenameListener, so any edit the
        // user makes is what that listener reads.
        dialogBuilder.customView(filenameInput, false)
        dialogBuilder.positiveText(webView.resources.getString(R.string.ExitConfirme_Yes))
        dialogBuilder.onPositive(WebDownloadFilenameListener(filenameInput, webView, activity, url, userAgent, mimetype))
        dialogBuilder.negativeText(webView.resources.getString(R.string.ExitConfirme_No))
        dialogBuilder.onNegative(DismissDialogListener.INSTANCE)
        // With autoDismiss off, pressing a button does not close the dialog; the two listeners
        // decide when it closes.
        dialogBuilder.autoDismiss(false)
        dialogBuilder.show()
    }
}
