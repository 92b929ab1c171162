/*
 * Reacts to what happens in the activity's NestedWebView. Page scripts talk to the app by logging
 * marked strings, and onConsoleMessage turns each marker into script injection, a livestream check
 * or a DownloadManager download. The other callbacks drive the progress bar, the toolbar title,
 * full-screen video and the file picker. Shared state lives on the WebViewActivity (customView,
 * customViewCallback, filePathCallback, socialWorkerScript), so onShowCustomView must store a view
 * before onHideCustomView can undo it, and a pending file picker callback is answered before a new
 * one replaces it.
 */
package app.browsing.webview.listeners

import android.annotation.TargetApi
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import app.browsing.livestream.checkWebsiteAndDeobfuscateAsync
import app.ui.ProgressTintRunnable
import bottomnav.util.replaceString
import com.google.android.material.appbar.AppBarLayout
import com.ixvolix.unseenbasic.Valvavex
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity
import com.ixvolix.unseenbasic.data.website.model.Website
import java.io.File
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Control the web view.
 */
class BrowserChromeClient(val activity: WebViewActivity, private val webView: NestedWebView) : WebChromeClient()
{
    /**
     * Checks the logged text for markers in a fixed order: InjectUnseen, then LiveStream:, then
     * DownloadVideo:, then DownloadImg:. A message holding several markers is handled only by the
     * first one matched. Every path ends by passing the message to the superclass and returning
     * its result.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean
    {
        // Messages posted by the page scripts
        val webReturnOutput = consoleMessage!!.message()

        if (webReturnOutput.contains("pageDocument"))
        {
            webReturnOutput.replaceString("pageDocument:", "")
        }

        if (webReturnOutput.contains("InjectUnseen"))
        {
            val myWebView = activity.findViewById<NestedWebView>(R.id.webView)

            // The raw script is read once and cached on the activity, so later InjectUnseen
            // messages reuse the same text instead of reading the resource again.
            if (activity.socialWorkerScript.isEmpty())
            {
                activity.socialWorkerScript = Valvavex.readRawResource(myWebView.context, R.raw.social_worker)
            }

            // Runs the cached script inside the current page by loading it as a javascript: URL.
            myWebView.loadUrl("javascript: ${activity.socialWorkerScript}")
        }
        // Check if the link is a livestream URL
        else if (webReturnOutput.contains("LiveStream:"))
        {
            // Get website
            val website = Website(url = webReturnOutput.replaceString("LiveStream:", ""))
            val context = activity.findViewById<NestedWebView>(R.id.webView).context

            checkWebsiteAndDeobfuscateAsync(context = context,
                    website = website,
                    addAsPlaylist = true,
                    mayRework = false)
        }
        // Check for possible url to download a video
        else if (webReturnOutput.contains("DownloadVideo:"))
        {
            // Get url
            val url = webReturnOutput.replaceString("DownloadVideo:", "")
            // The test matches anywhere in the URL, not only at the end, so a query parameter
            // containing .avi also selects the .avi extension.
            val isAvi: Boolean = url.contains(".avi")

            // Without a network nothing is queued and no message is shown.
            if (Valvavex.isNetworkAvailable(activity))
            {
                if (!Valvavex.hasStoragePermission(activity))
                {
                    Log.e("Valvavex_Activity: ", "No storage permission at the moment. Requesting...")

                    // When permission is missing, this call only asks for it with request code 1;
                    // the download is not started on this message.
                    ActivityCompat.requestPermissions(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1)
                }
                else
                {
                    try
                    {
                        // Detect file extension
                        var fileExtension: String

                        // The extension is picked by substring in the order .avi, .mkv, .wav,
                        // falling back to .mp4; for example, a URL containing both .mkv and .avi
                        // gets .avi.
                        if (isAvi)
                        {
                            fileExtension = ".avi"
                        }
                        else if (url.contains(".mkv"))
                        {
                            fileExtension = ".mkv"
                        }
                        else if (url.contains(".wav"))
                        {
                            fileExtension = ".wav"
                        }
                        else
                        {
                            fileExtension = ".mp4"
                        }

                        // The name is the current time in milliseconds plus the extension, e.g.
                        // VID_<millis>.mp4, so two downloads started in the same millisecond with
                        // the same extension get the same name.
                        val videoFileName = "VID_${System.currentTimeMillis()}$fileExtension";

                        // If the service comes back null, the safe call at enqueue skips the
                        // download, but the toast below is still shown.
                        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

                        val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))

                        // From Android 10 on, the file goes to the app's own external Downloads
                        // folder; on older versions it goes to the public Movies folder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        {
                            request.setDestinationInExternalFilesDir(activity,
                                    Environment.DIRECTORY_DOWNLOADS,
                                    videoFileName)
                        }
                        else
                        {
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES,
                                    videoFileName)
                        }

                        // Both Wi-Fi and mobile data are allowed, and the system notification
                        // stays visible after the download completes.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                                .setTitle(videoFileName)
                                .setDescription(activity.getString(R.string.context_downloading_video))
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                        downloadManager?.enqueue(request)

                        Toast.makeText(activity,
                                activity.getString(R.string.context_downloading_video),
                                Toast.LENGTH_LONG).show()
                    }
                    catch (e: IllegalStateException)
                    {
                        // Fetched for external folder...
                        Toast.makeText(activity,
                                activity.getString(R.string.error_storage),
                                Toast.LENGTH_LONG).show()
                    }
                    catch (e: Exception)
                    {
                        // Some other problem which is not mapped...
                        Toast.makeText(activity,
                                activity.getString(R.string.error_general),
                                Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // Check for possible url to download an image
        else if (webReturnOutput.contains("DownloadImg:"))
        {
            // Get url
            val url = webReturnOutput.replaceString("DownloadImg:", "")
            // As with videos, the test matches anywhere in the URL, so .gif anywhere selects the
            // .gif extension.
            val isGif: Boolean = url.contains(".gif")

            if (Valvavex.isNetworkAvailable(activity))
            {
                if (!Valvavex.hasStoragePermission(activity))
                {
                    Log.e("Valvavex_Activity: ", "No storage permission at the moment. Requesting...")

                    ActivityCompat.requestPermissions(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1)
                }
                else
                {
                    try
                    {
                        // Get image dir
                        val imgFileNameForFolder = activity.getString(R.string.app_name).replace(" ", "")
                        // The folder is named after the app with its spaces removed and sits under
                        // the public Pictures directory; mkdirs creates it on first use.
                        val imgFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                imgFileNameForFolder)

                        if (!imgFile.exists())
                        {
                            imgFile.mkdirs()
                        }

                        // Generate unique name
                        // Detect file extension
                        var fileExtension: String
                        // The order is .gif, then .png, and anything else is saved as .jpg.
                        if (isGif)
                        {
                            fileExtension = ".gif"
                        }
                        else if (url.contains(".png"))
                        {
                            fileExtension = ".png"
                        }
                        else
                        {
                            fileExtension = ".jpg"
                        }

                        val imgFileName = "IMG_${System.currentTimeMillis()}$fileExtension";

                        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

                        val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))

                        // Only before Android 10 does the image go into the app-named folder, as
                        // the subpath Pictures/<folder>/<name>; from Android 10 on it goes to the
                        // app's external Downloads folder, like videos.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        {
                            request.setDestinationInExternalFilesDir(activity,
                                    Environment.DIRECTORY_DOWNLOADS,
                                    imgFileName)
                        }
                        else
                        {
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                                    imgFileNameForFolder + File.separator + imgFileName)
                        }

                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                                .setTitle(imgFileName)
                                .setDescription(activity.getString(R.string.context_downloading_image))
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                        downloadManager?.enqueue(request)

                        Toast.makeText(activity,
                                activity.getString(R.string.context_downloading_image),
                                Toast.LENGTH_LONG).show()
                    }
                    catch (e: IllegalStateException)
                    {
                        // Fetched for external folder...
                        Toast.makeText(activity,
                                activity.getString(R.string.error_storage),
                                Toast.LENGTH_LONG).show()
                    }
                    catch (e: Exception)
                    {
                        // Some other problem which is not mapped...
                        Toast.makeText(activity,
                                activity.getString(R.string.error_general),
                                Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        return super.onConsoleMessage(consoleMessage)
    }


    /**
     * Undoes onShowCustomView when full-screen content ends, and does nothing if no custom view is
     * stored.
     */
    override fun onHideCustomView()
    {
        super.onHideCustomView()

        if (activity.customView != null)
        {
            activity.customView!!.visibility = View.GONE

            if (activity.findViewById<FrameLayout>(R.id.videoHolder) != null)
            {
                activity.findViewById<FrameLayout>(R.id.videoHolder)?.visibility = View.GONE
                // Detaching the view from the holder leaves it empty for the next full-screen
                // request.
                activity.findViewById<FrameLayout>(R.id.videoHolder)?.removeView(activity.customView)
            }

            if (activity.customViewCallback != null)
            {
                // Tells the WebView that the custom view is gone.
                activity.customViewCallback!!.onCustomViewHidden()
            }

            activity.findViewById<AppBarLayout>(R.id.toolbarHolder).visibility = View.VISIBLE

            // Clearing the field lets onShowCustomView accept the next full-screen request.
            activity.customView = null
        }
    }


    /**
     * Updates the progress bar and its tint. Near the end of a load the tint is cleared after a
     * delay; at any lower value the activity's foreground tint is put back.
     */
    override fun onProgressChanged(view: WebView?, progress: Int)
    {
        super.onProgressChanged(view, progress)

        val progressView = activity.findViewById<MaterialProgressBar>(R.id.progressBar)
        val previousTint = activity.foregroundTint

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            // From Android N on, the bar animates to the new value instead of jumping.
            progressView.setProgress(progress, true)
        }
        else
        {
            progressView.progress = progress
        }

        // 0x00000000 is fully transparent in ARGB, so this list hides the bar's colour once
        // ProgressTintRunnable applies it.
        val tintResetList = ColorStateList.valueOf(0x00000000)

        // At 99 or 100 the transparent tint is applied 200 ms later. When a new load then reports,
        // say, 45, the bar's tint differs from foregroundTint and is restored.
        if (progress >= 99)
        {
            progressView.postDelayed(ProgressTintRunnable(progressView, tintResetList),
                    200)
        }
        else if (progressView.progressTintList != previousTint)
        {
            progressView.progressTintList = previousTint
        }
    }


    override fun onReceivedTitle(view: WebView?, title: String?)
    {
        super.onReceivedTitle(view, title)

        // Null titles, empty titles and titles beginning with "http" are ignored, so the toolbar
        // keeps its previous title; for example, "News" is shown but "https…" is not.
        if (title != null && title.isNotEmpty() && !title.startsWith("http"))
        {
            activity.setToolbarTitle(title)
        }
    }


    /**
     * Shows a full-screen view supplied by the page, such as a video, inside videoHolder and hides
     * the toolbar.
     */
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)
    {
        // A second request while one view is already shown, or a layout without videoHolder, is
        // refused at once by reporting the view as hidden.
        if (activity.customView != null || activity.findViewById<FrameLayout>(R.id.videoHolder) == null)
        {
            callback!!.onCustomViewHidden()

            return
        }

        activity.customView = view

        activity.findViewById<AppBarLayout>(R.id.toolbarHolder).visibility = View.GONE

        activity.findViewById<FrameLayout>(R.id.videoHolder)?.visibility = View.VISIBLE
        activity.findViewById<FrameLayout>(R.id.videoHolder)?.addView(view)

        // Stored so that onHideCustomView can notify the WebView later.
        activity.customViewCallback = callback
    }


    /**
     * Opens the system picker for a file input in the page.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onShowFileChooser(mWebView: WebView,
                                   filePathCallback: ValueCallback<Array<Uri>>,
                                   fileChooserParams: FileChooserParams): Boolean
    {
        // Callback to handle new file-selection requests.
        if (activity.filePathCallback != null)
        {
            // An earlier request that is still waiting is answered with null, meaning no file was
            // chosen, before it is replaced.
            activity.filePathCallback?.onReceiveValue(null)

            activity.filePathCallback = null
        }

        // Store the filePathCallback - we will need it later to pass our selection
        // to the web view.
        activity.filePathCallback = filePathCallback

        // Create an intent with which we can access files.
        val fileSelectionIntent: Intent = fileChooserParams.createIntent()

        // Returning true tells the WebView the callback will be answered later. If no app can
        // handle the intent, the stored callback is cleared and false is returned.
        return try
        {
            // Start the file selection Activity and wait for it to finish
            activity.startActivityForResult(fileSelectionIntent,
                    activity.REQUEST_CODE)

            true
        }
        catch (e: ActivityNotFoundException)
        {
            // No Application on the device can open file selection
            activity.filePathCallback = null

            Toast.makeText(webView.context, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()

            false
        }
    }
}
