/*
 * Hosts one WebView that opens the URL carried by the launching intent, picks a page type from
 * that URL and switches to a desktop user agent for desktop-style pages. The WebView stays hidden
 * behind a password check until Valvavex.unlocked is true. The companion functions take this
 * activity as context: they mark new image links for download, inject a marker script and decide
 * per URL in isUrlBlocked, and they share state through public fields such as pageType, imageUrl,
 * mediaType, editMode and hidingEnabled. The options menu is built from pageType, and its download
 * item is hidden on every prepare until a new image URL shows it again. Downloads, screenshots and
 * shares end in downloadFile, saveBitmap or shareBitmap.
 */
package com.ixvolix.unseenbasic.browsing.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import app.shared.core.browsing.menu.MenuDelegate
import app.browsing.webview.listeners.AppBarOffsetListener
import app.browsing.webview.listeners.BrowserChromeClient
import app.browsing.webview.listeners.BrowserWebClient
import app.browsing.webview.listeners.ClearFullscreenFlagRunnable
import app.browsing.webview.listeners.DownloadFilenameListener
import app.browsing.webview.listeners.VideoDownloadFilenameListener
import app.browsing.webview.listeners.FontSizeDecreaseListener
import app.browsing.webview.listeners.FontSizeIncreaseListener
import app.browsing.webview.listeners.HitTestMenuItemListener
import app.browsing.webview.listeners.MediaScanListener
import app.browsing.webview.listeners.InterstitialAdRunnable
import app.browsing.webview.listeners.OpenVideoWithListener
import app.browsing.webview.listeners.PageUpClickListener
import app.browsing.webview.listeners.ReloadRefreshListener
import app.browsing.webview.listeners.ResetBackPressedRunnable
import app.browsing.webview.listeners.ScreenshotDialogRunnable
import app.browsing.webview.listeners.ToolbarIconTintRunnable
import app.browsing.webview.listeners.WebDownloadListener
import app.event.base.Marker
import app.shared.core.di.component.WebViewComponent
import app.shared.core.extensions.hideView
import app.shared.core.extensions.selectNavigationItem
import app.shared.core.extensions.showView
import app.browsing.BrowsingModeNavigator
import app.browsing.ColorUtils
import app.download.DownloadTask

import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.ixvolix.unseenbasic.Valvavex
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.browsing.BrowsingActivity
import com.ixvolix.unseenbasic.browsing.BrowsingActivity_MembersInjector
import com.ixvolix.unseenbasic.data.website.model.Website

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.synthetic.main.activity_lite_ios.*

class WebViewActivity : BrowsingActivity(), MenuItem.OnMenuItemClickListener {


    /********************************
     *      LifeCycle related       *
     ********************************/

    override fun finish() {
        super.finish()
    }

    override fun getLayoutRes() = R.layout.activity_lite_ios


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any page loads. It is called again below for the "m.facebook.com" and zero
        // or free variants, after the intent URL has been classified.
        Valvavex.configureWebView(this, webView)
        Valvavex.loadBlockedPatterns()
        // An empty UTF-8 body wrapped as a text/plain response is handed to BrowserWebClient,
        // which can return it for requests it chooses not to serve.
        val conData = "".toByteArray(Charsets.UTF_8)

        val inputStream = ByteArrayInputStream(conData)

        val emptyReply = WebResourceResponse("text/plain", "utf-8", inputStream)

        // A size of 17 becomes 1.7em in applyFontSize. FontSizeIncreaseListener and
        // FontSizeDecreaseListener change it from the font size dialog.
        fontSize = preferences.sharedPreferences
            .getInt("messengerFontSizeInt", 17)

        // This load starts before the clients are set and is replaced by loadUrl(url) below, after
        // the user agent has been chosen for the real target.
        webView.loadUrl("https://m.facebook.com")
        webView.webViewClient = BrowserWebClient(this, webView, emptyReply)

        webView.webChromeClient = BrowserChromeClient(this, webView)

        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.saveFormData = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // saveFormData is also set above. Setting it twice has no further effect.
        webView.settings.savePassword = true
        webView.settings.saveFormData = true

        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        webView.settings.setEnableSmoothTransition(true)

        webView.setDownloadListener(WebDownloadListener(webView, this))

        // The launching intent must carry a data URI. If it does not, the !! throws and the
        // activity fails to start.
        val url = intent.dataString!!

        if (url.contains("www.messenger.com/", ignoreCase = true) ||
            (
                url.contains("www.facebook.com", ignoreCase = true) &&
                    url.contains("messages", ignoreCase = true)
            )
        ) {
            pageType = "Messenger"
            hideSidePanels = preferences.messengerExtra()
            // Both desktop page types get the desktop user agent before loadUrl(url), so the first
            // request already carries it.
            applyDesktopUserAgent()
        } else if (url.contains("www.facebook.com", ignoreCase = true)) {
            pageType = "PC_Facebook"
            hideSidePanels = preferences.messengerExtra()
            applyDesktopUserAgent()
        } else if (url.contains("m.facebook.com", ignoreCase = true)) {
            pageType = "True"
            Valvavex.configureWebView(this, webView)
        } else if (url.contains("0.facebook.com", ignoreCase = true) ||
            url.contains("free.facebook.com", ignoreCase = true)
        ) {
            pageType = "False"
            Valvavex.configureWebView(this, webView)
        }

        // InterstitialAdRunnable runs on the main thread 5 s after creation, whatever page is
        // loaded by then.
        Handler(Looper.getMainLooper()).postDelayed(InterstitialAdRunnable(this), 5000)

        // The intent URL is loaded only after the clients, settings and user agent are in place.
        webView.loadUrl(url)

        invalidateOptionsMenu()

        // Long presses on the WebView go to onCreateContextMenu, which builds its items from the
        // hit test result.
        registerForContextMenu(webView)

        // If building either drawable throws, the exception is swallowed and the field stays null.
        // onPrepareOptionsMenu, the Download branch and overrideUrlLoading all check for null
        // before using these icons.
        try {
            /** Download Button Initialization */
            val forwardLayers = arrayOf(
                ContextCompat.getDrawable(this, R.drawable.ic_download_white),
                ContextCompat.getDrawable(this, R.drawable.ic_download_new)
            )

            // create the transition layer ( ic_download_white -> ic_download_new )
            downloadIcon = TransitionDrawable(forwardLayers)

            /** Reverse transition for the download button */
            val reverseLayers = arrayOf(
                ContextCompat.getDrawable(this, R.drawable.ic_download_new),
                ContextCompat.getDrawable(this, R.drawable.ic_download_white)
            )

            // create the transition layer ( ic_download_new -> ic_download_white )
            iconTransitionReverse = TransitionDrawable(reverseLayers)
        } catch (ex: Exception) {
        }

        // Both calls share one try, so an exception in setupToolbar also skips setupRefreshLayout.
        try {
            setupToolbar()
            setupRefreshLayout()
        } catch (ex: Exception) {
        }

        // Needs menuDelegate, which is assigned in inject.
        menuDelegate.setupBottomNavigation(bottomNavigation)

        /**
         * Hide the page until the app is unlocked
         */
        if (!Valvavex.unlocked) {
            // Loading is stopped and the WebView hidden before the password prompt, so no page
            // content shows while the app is locked. The coordinatorLayout is only shown on the
            // unlocked branch.
            webView.stopLoading()
            webView.hideView()
            Valvavex.requirePassword(this, webView)
        } else {
            coordinatorLayout.showView()
        }
    }

    override fun onBackPressed() {
        // With history, a back press navigates back unless edit mode is on. In edit mode the press
        // is ignored and the activity does not finish.
        if (webView.canGoBack()) {
            if (!this.editMode) {
                webView.goBack()
            }
        } else {
            // A second press before ResetBackPressedRunnable runs, 2 s later, finishes the activity.
            if (backPressedOnce) {
                super.onBackPressed()
                return
            }

            this.backPressedOnce = true
            Toast.makeText(this, resources.getString(R.string.back_again), Toast.LENGTH_SHORT).show()

            Handler(Looper.getMainLooper()).postDelayed(ResetBackPressedRunnable(this), 2000)
        }
    }

    // Shows a dialog whose text field is prefilled with fileName. DownloadFilenameListener
    // receives the field, this activity and the URL.
    fun showDownloadImageDialog(url: String, fileName: String) {
        val icon = IconicsDrawable(this).apply {
            icon(CommunityMaterial.Icon.cmd_file_image)
            colorRes(R.color.accent)
            sizeDp(24)
        }

        val edittext = EditText(this)
        edittext.setText(fileName)
        MaterialDialog.Builder(this).apply {

            title(resources.getString(R.string.askForDownloadimage))
            icon(icon)
            customView(edittext, false)
            positiveText(resources.getString(R.string.Download))
            onPositive(DownloadFilenameListener(edittext, this@WebViewActivity, url))
            // With autoDismiss(false), the dialog library does not close the dialog when the
            // button is pressed.
            autoDismiss(false)
        }.show()
    }

    // The pattern yields a 15-character stamp, eight date digits, an underscore and six time
    // digits. Locale.US keeps the digits ASCII whatever the device locale is.
    fun createTimestampFileName(url: String): String {
        // Timestamp based file name
        val timeStamp =
            SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.US
            ).format(System.currentTimeMillis())

        // ".jpg?" needs the query mark, so "a.jpg?x=1" gets "<stamp>.jpg" while a bare "a.jpg"
        // gets only the stamp. saveBitmap passes "" and so always gets the bare stamp.
        return if (url.contains(".mp4", ignoreCase = true)) {
            "$timeStamp.mp4"
        } else if (url.contains(".jpg?", ignoreCase = true)) {
            "$timeStamp.jpg"
        } else {
            timeStamp
        }
    }

    // Assigned in inject. Any use before that throws, because the property is lateinit.
    lateinit var menuDelegate: MenuDelegate

    // Set by applyToolbarColor from the toolbar background. It stays transparent until a color is
    // applied.
    var foregroundColor: Int = Color.TRANSPARENT

    var fontSize = 17

    // Falls back to the base class value while the WebView has no URL yet, for example before the
    // first load commits.
    override val currentUrl: String
        get() = if (webView.url != null) webView.url.toString() else super.currentUrl

    /*****************************
     *      Context Menu         *
     *****************************/
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        // A single HitTestMenuItemListener serves every item added below and tells them apart by
        // item id. Hit types other than images and anchors add no items here.
        super.onCreateContextMenu(menu, v, menuInfo)

        val result = webView.hitTestResult
        val listener = HitTestMenuItemListener(result, this)

        if (result.type == WebView.HitTestResult.IMAGE_TYPE ||
            result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        ) {
            menu!!.setHeaderTitle(result.extra)

            menu.add(0, R.id.Download, 0, R.string.Download).setOnMenuItemClickListener(listener)
            menu.add(0, R.id.menu_copy_link, 0, R.string.copy_link).setOnMenuItemClickListener(listener)
        } else if (result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            menu!!.setHeaderTitle(result.extra)

            // The preference only sets which of the two open actions comes first. Both are always
            // added for a link.
            if (preferences.webHeadFirst()) {
                menu.add(0, R.id.open_in_web_head, 0, R.string.open_in_web_head)
                    .setOnMenuItemClickListener(listener)
                menu.add(0, R.id.open_in_new_tab, 0, R.string.open_in_new_tab)
                    .setOnMenuItemClickListener(listener)
            } else {
                menu.add(0, R.id.open_in_new_tab, 0, R.string.open_in_new_tab)
                    .setOnMenuItemClickListener(listener)
                menu.add(0, R.id.open_in_web_head, 0, R.string.open_in_web_head)
                    .setOnMenuItemClickListener(listener)
            }

            // Inside an incognito session the private tab option is left out.
            if (!incognito) {
                menu.add(0, R.id.open_in_private_tab, 0, R.string.open_in_private_tab).setOnMenuItemClickListener(listener)
            }
            menu.add(0, R.id.menu_copy_link, 0, R.string.copy_link).setOnMenuItemClickListener(listener)
        }
    }

    /*****************************
     *      AppMenu              *
     *****************************/
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reload is added for every page type. The items that depend on the page type follow it,
        // and then menuDelegate adds its own items.
        menu.add(0, R.id.menu_reload, 0, R.string.reload).setOnMenuItemClickListener(this)

        if (pageType == "PC_Facebook") {
            // Pull-to-refresh is turned off on both desktop page types. Reload stays available
            // from the menu.
            swipeRefreshLayoutWebView.isEnabled = false

            // This item has no click listener, so its clicks reach onOptionsItemSelected, which
            // hands them to onMenuItemClick.
            menu.add(0, R.id.extra, 0, R.string.hidesidepanels).setChecked(preferences.messengerExtra())
                .setCheckable(true)

            menu.add(0, R.id.menu_font_size, 0, R.string.font_size)
                .setOnMenuItemClickListener(this)
        } else if (pageType == "Messenger") {
            swipeRefreshLayoutWebView.isEnabled = false

            // On Messenger pages this item is wired to onMenuItemClick directly. On "PC_Facebook"
            // pages it is reached through onOptionsItemSelected.
            menu.add(0, R.id.extra, 0, R.string.hidesendbox).setOnMenuItemClickListener(this)
                .setChecked(preferences.messengerExtra())
                .setCheckable(true)

            menu.add(0, R.id.menu_font_size, 0, R.string.font_size)
                .setOnMenuItemClickListener(this)
        }

        // menuDelegate adds its items after the page-specific ones. Those items are handled in the
        // else branch of onOptionsItemSelected.
        menuDelegate.onCreateMenu(menu)
        return true
    }

    override fun onToolbarColorSet(color: Int) {
        super.onToolbarColorSet(color)
        // Runs after the base class handles the color, so the toolbar, progress bar and status bar
        // pick up the new value.
        applyToolbarColor(color)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.Download -> {
                /** inverse icon to normal when start downloading photo */
                if (iconTransitionReverse != null) {
                    // The reverse transition animates the icon back to its normal state over 1000
                    // ms. It is skipped if the drawable could not be built in onCreate.
                    downloadMenuItem!!.setIcon(iconTransitionReverse)
                    iconTransitionReverse!!.startTransition(1000)
                }

                // Only "jpg" is assigned in overrideUrlLoading. The "mp4" dialog adds an Open With
                // action, and any other value shows nothing but still consumes the click.
                if (mediaType == "jpg") {
                    showDownloadImageDialog(imageUrl, imageName)
                } else if (mediaType == "mp4") {
                    val url = imageUrl
                    val fileName = imageName
                    val edittext = EditText(this)
                    edittext.setText(fileName)
                    val icon = IconicsDrawable(this).apply {
                        icon(CommunityMaterial.Icon.cmd_file_video)
                        colorRes(R.color.accent)
                        sizeDp(24)
                    }
                    MaterialDialog.Builder(this).apply {
                        title(resources.getString(R.string.askForDownloadvideo))
                        icon(icon)
                        customView(edittext, false)
                        positiveText(resources.getString(R.string.Download))
                        onPositive(VideoDownloadFilenameListener(edittext, this@WebViewActivity, url))
                        negativeText(resources.getString(R.string.Open_With))
                        onNegative(OpenVideoWithListener(url, this@WebViewActivity))
                        autoDismiss(false)
                    }.show()
                }
                return true
            }
            R.id.EnableHiding -> {
                // Flips the current check state. hidingEnabled then feeds isUrlBlocked: when it is
                // false, every URL that reaches the pattern test in isUrlBlocked returns false.
                hidingEnabled = if (item.isChecked) {
                    false
                } else {
                    true
                }

                item.isChecked = hidingEnabled

                return true
            }
            R.id.EditMode -> {
                // The item must be stored before setEditMode is called, because setEditMode reads
                // the lateinit EditModeItem.
                EditModeItem = item
                setEditMode(if (item.isChecked) false else true)
                return true
            }
            R.id.ShareScreenShotid -> {
                // The fullscreen flag is added first. ScreenshotDialogRunnable runs 400 ms later
                // and ClearFullscreenFlagRunnable 600 ms after that.
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(ScreenshotDialogRunnable(this), 400)
                handler.postDelayed(ClearFullscreenFlagRunnable(this), 1000)

                return true
            }
            R.id.extra -> {
                return onMenuItemClick(item)
            }
            else -> {
                // Any id not handled above goes to menuDelegate and always counts as consumed.
                menuDelegate.onItemSelected(item.itemId)
                return true
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The download item is hidden every time the menu is prepared. It becomes visible again
        // only when overrideUrlLoading sees a new image URL. The empty icon is a fallback for when
        // the forward transition is null.
        downloadMenuItem = menu.findItem(R.id.Download)
        downloadMenuItem?.let {
            it.isVisible = false
            it.setIcon(ContextCompat.getDrawable(this@WebViewActivity, R.drawable.download_empty))

            if (downloadIcon != null) {
                it.setIcon(downloadIcon)
            }
        }

        // Runs after the download item is reset, so menuDelegate sees the menu in its prepared
        // state.
        menuDelegate.onPrepareMenu(menu)
        return true
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item!!.itemId) {
            R.id.menu_reload -> {
                // The refresh spinner is turned on by hand, because a menu reload does not come
                // from a swipe.
                swipeRefreshLayoutWebView.isRefreshing = true
                webView.reload()
                return true
            }
            R.id.menu_font_size -> {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setTitle(R.string.font_size)
                // The later setCancelable(true) is the one that takes effect, so the back key can
                // close the dialog.
                dialog.setCancelable(false)

                dialog.setContentView(R.layout.font_size_menu_item)
                dialog.setCancelable(true)

                val fontSizeText = dialog.findViewById<View>(R.id.fontSizeText) as TextView
                fontSizeText.text = fontSize.toString()

                // The current size is applied again when the dialog opens. For example, 17 adds a
                // style of span font-size 1.7em.
                applyFontSize(webView, fontSize)

                val increaseButton = dialog.findViewById<View>(R.id.increaseImage) as ImageView

                increaseButton.setOnClickListener(FontSizeIncreaseListener(fontSizeText, this))

                val decreaseButton = dialog.findViewById<View>(R.id.decreaseImage) as ImageView

                decreaseButton.setOnClickListener(FontSizeDecreaseListener(fontSizeText, this))

                dialog.show()

                return true
            }
            R.id.extra -> {
                // The new state is the opposite of the current check. It is stored under
                // "messenger_extra" with apply(), which writes in the background.
                hideSidePanels = !item.isChecked
                item.isChecked = hideSidePanels

                preferences.sharedPreferences.edit().putBoolean("messenger_extra", hideSidePanels).apply()

                return true
            }
            else -> return true
        }
        
    }

    /*****************************
     *      Transmission         *
     *****************************/
    override fun onWebsiteLoaded(website: Website) {
        val title = website.safeLabel()
        val url = website.url

        // scriptInjectionEnabled is only ever set to true here and is never reset in this class.
        if (title == resources.getString(R.string.stories)) {
            scriptInjectionEnabled = true
        }

        // The messages path is tested first because it also contains "facebook.com". Without that
        // order, Messenger pages would be titled Facebook. A URL that matches none of the three
        // keeps its current title.
        if (url.contains("www.facebook.com/messages")) {
            setToolbarTitle(
                resources.getString(R.string.Messenger)
            )
        } else if (url.contains("facebook.com")) {
            setToolbarTitle(
                resources.getString(R.string.Facebook)
            )
        } else if (url.contains("instagram")) {
            setToolbarTitle(
                resources.getString(R.string.Instagram)
            )
        }

        compareToolbarTitle(url)
    }

    fun downloadFile(url: String, fileName: String, userAgent: String?, mimetype: String?) {
        // Only spaces are encoded. For example, "a b.jpg" becomes "a%20b.jpg", and other
        // characters pass through unchanged.
        val encodedUrl = url.replace(" ", "%20")

        // Without storage permission, this returns after requesting it with code 1. The download
        // is not resumed here, so the caller must call again. From Q on no permission is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Valvavex.hasStoragePermission(this)) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                return
            }
        }

        val request: DownloadManager.Request
        request = DownloadManager.Request(Uri.parse(encodedUrl))
        var cookies: String? = null

        // The WebView's cookies for this URL are copied into the request, so the download sends
        // the same cookies as the page.
        run { cookies = CookieManager.getInstance().getCookie(encodedUrl) }

        request.addRequestHeader("Cookie", cookies)

        if (!TextUtils.isEmpty(userAgent)) {
            request.addRequestHeader("User-Agent", userAgent)
        }

        if (!TextUtils.isEmpty(mimetype)) {
            request.setMimeType(mimetype)
        }
        request.setDescription(resources.getString(R.string.downloading_file))
        request.setTitle(fileName)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // Spaces are removed from the app name to form the folder name, so "My App" becomes
        // "MyApp" under the app-specific Pictures directory.
        val appFolderName = resources.getString(R.string.app_name)
        val appFolder = appFolderName.replace(" ", "")
        val rootFolder = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            appFolder
        )

        if (!rootFolder.exists()) {
            rootFolder.mkdirs()
        }
        // Used only on the Q and later branch, where DownloadTask writes the file to this path.
        // The DownloadManager request built above is not enqueued on that branch.
        val localStorageFileName = rootFolder.toString() + File.separator + fileName

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The type is chosen by substring. For example, "clip.mkv" gives TYPE_VIDEO, while
            // ".jpg" or anything without a listed extension gives TYPE_IMAGE.
            val downloadType = if (url.contains(".mp4") ||
                url.contains(".avi") ||
                url.contains(".mkv") ||
                url.contains(".wav")
            ) DownloadTask.TYPE_VIDEO else DownloadTask.TYPE_IMAGE

            val task = DownloadTask(
                this,
                localStorageFileName, fileName,
                downloadType,
                resources.getString(R.string.context_downloading_image)
            )
            // The task runs on the shared thread pool, so several downloads can run at the same
            // time.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url)
        } else {
            // Before Q, the system DownloadManager saves the file under the public Downloads
            // directory using the given fileName. Its completion notification stays visible.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
            val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            if (manager != null) {
                manager.enqueue(request)
                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.downloading_file),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun saveBitmap(bmp: Bitmap) {
        try {

            val storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + resources.getString(R.string.app_name)
            val outDir = File(storageDir)
            outDir.mkdirs()
            // The name looks like "Image-<stamp>.png". It has one-second resolution, so two saves
            // in the same second get the same name.
            val fileName = "Image-" + createTimestampFileName("") + ".png"
            val outFile = File(outDir, fileName)

            // A file with the same name is deleted first, and the new bitmap takes its place.
            if (outFile.exists()) {
                outFile.delete()
            }

            // use closes the stream also when compress or flush throws
            FileOutputStream(outFile).use { fOutputStream ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream)

                fOutputStream.flush()
            }

            // Scanning the new file lets gallery apps list it without waiting for a full media
            // scan.
            MediaScannerConnection.scanFile(
                this, arrayOf(outFile.toString()), null,
                MediaScanListener.instance
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /*********************************
     *      Lifecycle related        *
     *********************************/
    override fun onDestroy() {
        // The WebView is destroyed before the base class tears down the rest of the activity.
        webView.destroy()

        super.onDestroy()
    }

    override fun inject(activityComponent: Marker) {
        // The cast means inject only accepts a WebViewComponentImpl. Any other Marker throws
        // ClassCastException.
        val component = activityComponent as WebViewComponent.WebViewComponentImpl
        BrowsingActivity_MembersInjector.injectViewModelFactory(this, component.appComponent.viewModelFactory.get())
        BrowsingActivity_MembersInjector.injectRxEventBus(this, component.appComponent.rxEventBus.get())
        BrowsingActivity_MembersInjector.injectPreferences(this, component.appComponent.preferences.get())
        // menuDelegate is lateinit, so this assignment must happen before onCreate reaches
        // setupBottomNavigation.
        menuDelegate = component.menuDelegate.get()
    }

    // Holds the WebView's file chooser callback until onActivityResult delivers a result for
    // REQUEST_CODE. It is set to null after delivery.
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun applyToolbarColor(color: Int) {
        foregroundColor = ColorUtils.foregroundColor(color)
        // foregroundTint is stored so ToolbarIconTintRunnable, posted below, can tint the toolbar
        // icons.
        foregroundTint = ColorStateList.valueOf(foregroundColor)

        toolbar.setBackgroundColor(color)
        toolbar.setTitleTextColor(foregroundColor)
        toolbar.setSubtitleTextColor(foregroundColor)

        // Posting runs the tint on a later pass of the main loop instead of immediately.
        toolbar.post(ToolbarIconTintRunnable(toolbar, this))

        // set progressBar color
        val bar = progressBar
        bar.setUseIntrinsicPadding(false)
        bar.progressBackgroundTintList = ColorStateList.valueOf(color)
        bar.progressTintList = ColorStateList.valueOf(foregroundColor)

        // The navigation selection color is only updated when the computed foreground is not
        // black.
        if (foregroundColor != Color.BLACK) {
            bottomNavigation.selectNavigationItem(color)
        }

        // set SwipeRefreshLayout
        swipeRefreshLayoutWebView.setColorSchemeColors(color, ColorUtils.secondaryColor(color))

        // The status bar is only recolored when BrowsingModeNavigator allows it. Otherwise it
        // keeps its current color.
        if (BrowsingModeNavigator.statusBarTintEnabled) {
            val statusBarColor = ColorUtils.statusBarColor(color)
            window.statusBarColor = statusBarColor
        }
    }

    fun applyDesktopUserAgent() {
        val settings = webView.settings
        // The fixed desktop user agent string replaces the WebView's own. The wide viewport and
        // zoom settings let desktop layouts scale to the screen.
        settings.userAgentString = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36"
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
    }

    fun compareToolbarTitle(newTitle: String) {
        if (!TextUtils.isEmpty(newTitle) && toolbar.title == newTitle) {
        }
    }

    fun setToolbarTitle(newTitle: String) {
        // An empty title is ignored, so the toolbar keeps its previous text.
        if (!TextUtils.isEmpty(newTitle)) {
            toolbar.title = newTitle
        }
    }

    fun setupRefreshLayout() {
        // A swipe runs ReloadRefreshListener. The spinner uses the primary and accent colors until
        // applyToolbarColor replaces them.
        swipeRefreshLayoutWebView.setOnRefreshListener(ReloadRefreshListener(this))

        swipeRefreshLayoutWebView.setColorSchemeColors(
            ContextCompat.getColor(swipeRefreshLayoutWebView.context, R.color.primary),
            ContextCompat.getColor(swipeRefreshLayoutWebView.context, R.color.accent)
        )
    }

    fun setupToolbar() {
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar

        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.article_ic_close)

            val website = getWebsite()
            val domainText: String? = website?.safeLabel()
            // The site label is preferred. Without a website or label, the raw intent URL is shown
            // as the title.
            title = domainText ?: intent.dataString

            toolbar.setOnClickListener(PageUpClickListener(this@WebViewActivity))
        }

        // If the extra is missing, the default 0 is Color.TRANSPARENT, which then goes through
        // applyToolbarColor.
        applyToolbarColor(intent.getIntExtra("EXTRA_KEY_TOOLBAR_COLOR", 0))

        toolbarHolder.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    // Request code matched in onActivityResult for file chooser results on Lollipop and later.
    val REQUEST_CODE = 100
    val legacy = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, imageData: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageData)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // parseResult gives the chosen URIs, or null if the user cancels. The callback gets
            // the value once and is then cleared, so a later chooser can set a new one.
            if (requestCode == REQUEST_CODE) {
                if (null == filePathCallback)
                    return
                val result = WebChromeClient.FileChooserParams
                    .parseResult(resultCode, imageData)
                filePathCallback!!.onReceiveValue(result)
                filePathCallback = null
            }
        } else {
            if (requestCode != legacy) {
                Toast.makeText(
                    this,
                    "Failed to Upload Image", Toast.LENGTH_LONG
                )
                    .show()
                return
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            // On Messenger pages, any touch while a view has focus hides the soft keyboard. The
            // event is still passed on to the base class.
            if (pageType == "Messenger") {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // Set by the first back press without history. The second press finishes the activity.
    var backPressedOnce = false
    // Forward icon transition, built in onCreate. It is used by onPrepareOptionsMenu and
    // overrideUrlLoading when a new image appears.
    var downloadIcon: TransitionDrawable? = null
    private var iconTransitionReverse: TransitionDrawable? = null
    @JvmField
    var downloadMenuItem: MenuItem? = null
    var resourceLoadCount = 0
    var youtubeUrl = ""
    @JvmField
    var editMode = false
    lateinit var EditModeItem: MenuItem
    var scriptInjectionEnabled = false
    var foregroundTint: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
    var hideSidePanels = false

    /**
     * Styles the stories tray and removes the other root children
     */
    val injectionScript =
        "javascript: function addStyleString(str) { " +
            "var node = document.createElement('style'); " +
            "node.innerHTML = str; " +
            "if (!document.head.innerHTML.includes(str)) { document.head.appendChild(node); } } " +
            "addStyleString('#story_tray{ display: flex !important; flex-wrap: wrap !important; justify-content: space-evenly !important;} " +
            "._2am8{ display: flex !important; flex-direction: column !important; overflow-x: hidden !important; margin-bottom: 0px !important; background-color: #4e4e4e  !important;} " +
            "._vi6{ margin-bottom: 0px !important;} " +
            "._435z{ padding-bottom: 0px !important;} " +
            "._46z0{ margin-top: 10px !important;} " +
            "._vi6{ margin-top: 0px !important;} " +
            "#MChromeHeader  { display: none !important; });" +
            "'); " +
            "var parentRoot = document.getElementById('MRoot'); " +
            "if(parentRoot === null){ parentRoot = document.getElementById('root'); } " +
            "var children = parentRoot.children; " +
            "if (children.length > 1) { for (var i = 0; i < children.length; i++) { var child = children[i]; if (child.id != 'MStoriesTray' || child.classList.contains('_vi6')) { parentRoot.removeChild(child); } } }"

    // Starts true. The EnableHiding menu item toggles it, and isUrlBlocked reads it.
    var hidingEnabled: Boolean = true
    // imageUrl, imageName and mediaType are set together by overrideUrlLoading and read together
    // by the Download menu branch.
    var imageUrl: String = ""
    var imageName: String = ""
    var mediaType: String = ""

    @JvmField
    var pageType: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    fun setEditMode(editMode: Boolean) {
        // EditModeItem must already be assigned. The R.id.EditMode branch sets it right before
        // calling this.
        EditModeItem.isChecked = editMode
        this.editMode = editMode

        swipeRefreshLayoutWebView.isRefreshing = false

        if (editMode) {
            // The script must run before JavaScript is turned off, and when leaving edit mode
            // JavaScript is turned back on before the script runs. A javascript: URL does nothing
            // while JavaScript is disabled.
            webView.loadUrl("javascript:document.body.contentEditable='true'; document.designMode='on';;void 0;")
            webView.getSettings().setJavaScriptEnabled(false)
        } else {
            webView.getSettings().setJavaScriptEnabled(true)
            webView.loadUrl("javascript:document.body.contentEditable='false'; document.designMode='off';;void 0;")
        }
    }

    fun applyFontSize(webView: WebView?, fontSize: Int) {
        if (webView == null) {
            return
        }

        // change all spans in webpage to new font size
        webView.loadUrl(
            StringBuilder("javascript:function addStyleString(str) { " +
                "var node = document.createElement('style'); " +
                "node.innerHTML = str; " +
                "document.body.appendChild(node); } " +
                "addStyleString('span { font-size: ")
                .append(fontSize.toDouble() / 10)
                .append("em; }');")
                .toString()
        )
    }

    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var socialWorkerScript: String = ""

    companion object {
        /**
         * The raw script file is read only on the first matching call, then cached in
         * socialWorkerScript. The injected line defines messengerScriptIsRunning only once per page
         * context.
         */
        fun processUrl(context: WebViewActivity, webView: WebView, url: String) {
            // Inject facebook scripts
            if (url.contains("www.facebook.com") || url.contains(".messenger.com") || url.contains(".instagram.com")) {
                if (context.socialWorkerScript.isEmpty()) {
                    val scriptMessage = Valvavex.readRawResource(webView.context, R.raw.social_worker)
                    context.socialWorkerScript = scriptMessage
                }
                // The typeof guard means the variable is declared only once per page, even when
                // this runs for every load on the same page.
                webView.loadUrl("javascript:if (typeof messengerScriptIsRunning === 'undefined') { console.log('InjectUnseen'); var messengerScriptIsRunning = true;}")
            }
        }

        fun overrideUrlLoading(context: WebViewActivity, url: String): Boolean {
            // An "intent:" URL that contains "facebook.orca" is consumed here and never loaded in
            // the WebView.
            if (url.contains("intent:") && url.contains("facebook.orca")) {
                return true
            }

            context.compareToolbarTitle(url)

            if (url.contains(".jpg?", ignoreCase = true)) {
                // URLs containing "t1.0-1" are skipped, and so is a repeat of the current
                // imageUrl. Only a new image reveals the download item and plays the 1000 ms icon
                // transition.
                if (!url.contains("t1.0-1", ignoreCase = true) && url != context.imageUrl) {

                    // downloadMenuItem is assigned in onPrepareOptionsMenu, so this throws if the menu
                    // has not been prepared or lacks R.id.Download.
                    context.downloadMenuItem!!.isVisible = true

                    val transitionForward = context.downloadIcon;
                    if (transitionForward != null) {
                        context.downloadMenuItem!!.setIcon(transitionForward)
                        transitionForward!!.startTransition(1000)
                    }
                    // The image gets a timestamped name ending in ".jpg", since the URL matched
                    // ".jpg?".
                    val fileName = context.createTimestampFileName(url)
                    context.imageUrl = url
                    context.imageName = fileName
                    context.mediaType = "jpg"
                }
            }

            // Links are only overridden while edit mode is on
            return context.editMode
        }

        /**
         * Returns false for a null or empty URL and for any URL holding one of the listed
         * fragments. Otherwise it returns true, unless Valvavex.blockedPatterns has two or more entries
         * and either none of them matches or hiding is turned off. With a one-entry list, every
         * other URL returns true.
         */
        fun isUrlBlocked(context: WebViewActivity, url: String?): Boolean {

            // Only when at least two patterns are configured does a URL need to match one of them
            if (!(url.isNullOrEmpty()) &&
                !url.contains("com/chat/a/presence.php?") &&
                !url.contains("rsrc.php/v3iLl54/yl/l/en_US/ZKIprZhGgN3.js") &&
                !url.contains("rsrc.php/v3/yX/r/sUe-U0wEQbi.js") &&
                !url.contains("rsrc.php/v3/yv/r/QORaIVX-9ad.js") &&
                !url.contains("rsrc.php/v3/y9/r/ZATjUFkpap3.js")
            ) {
                // Example: with patterns ["a", "b"] and hiding on, a URL containing "b" clears
                // urlIsAllowed and returns true. A URL containing neither returns false, and so
                // does the "b" URL when hiding is off.
                val blockedScriptUrls = Valvavex.blockedPatterns

                // A null list, an empty list or a one-entry list skips the pattern test and falls
                // through to return true.
                if (blockedScriptUrls != null && blockedScriptUrls.size >= 2) {
                    var urlIsAllowed = true

                    for (blockedUrl in blockedScriptUrls) {
                        if (url.contains(blockedUrl, ignoreCase = true)) {
                            urlIsAllowed = false
                            break
                        }
                    }

                    if (urlIsAllowed || !context.hidingEnabled) {
                        return false
                    }
                }
                return true
            }
            return false
        }
    }

    /*****************************
     *******  Share image      ****
     *****************************/
    fun shareBitmap(inputBitmap: Bitmap) {
        try {
            val cachePath = File(cacheDir, "images")
            cachePath.mkdirs()

            // The fixed name means every share overwrites the previous image.png in the cache
            // images folder.
            FileOutputStream(cachePath.toString() + "/image.png").use { fOutputStream ->
                inputBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // nothing to share: an older image.png would go out instead
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        try {
            val imagePath = File(cacheDir, "images")
            val imageFile = File(imagePath, "image.png")
            // The authority string must match a FileProvider declared by the app. Otherwise
            // getUriForFile throws, and the catch below only logs the error.
            val contentUri = FileProvider.getUriForFile(this, "com.ixvolix.unseenbasic.fileprovider", imageFile)

            if (contentUri != null) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                // The content URI is sent as the stream of an ACTION_SEND intent. The chooser lets
                // the user pick the receiving app.
                shareIntent.type = "image/*"
                startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_with)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
