package com.ixvolix.unseenbasic.browsing

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.browsing.TypedEventBus
import app.core.common.di.app.AppComponentImpl
import app.event.base.Marker
import app.settings.ui.AppSettings
import app.shared.core.di.component.WebViewComponent
import app.websites.BrowserController
import com.ixvolix.unseenbasic.Valvavex
import com.ixvolix.unseenbasic.data.website.model.Website
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Base of the browser screens: sets the subclass's layout, injects it from its WebViewComponent,
 * reads the incognito flag BrowserController put in the intent and looks up the site's details
 * (label, theme colour) for onWebsiteLoaded / onToolbarColorSet.
 */
abstract class BrowsingActivity : AppCompatActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var rxEventBus: TypedEventBus

    lateinit var preferences: AppSettings

    lateinit var components: WebViewComponent.WebViewComponentImpl

    var incognito = false

    @JvmField
    var isFullscreen = false

    private var website: Website? = null

    private var url: String = ""

    open val currentUrl: String
        get() = url

    abstract fun getLayoutRes(): Int

    abstract fun inject(activityComponent: Marker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        incognito = intent.getBooleanExtra(BrowserController.EXTRA_KEY_INCOGNITO, false)
        url = intent.dataString ?: ""
        components = WebViewComponent.WebViewComponentImpl((application as Valvavex).appComponents as AppComponentImpl, this)
        inject(components)
        setContentView(getLayoutRes())
    }

    fun getWebsite(): Website? = website

    // SDK 35 marks findViewById @Nullable; the browser screens' listeners use its result as the
    // platform type it had before.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<View>(id) as T

    open fun onToolbarColorSet(color: Int) {}

    open fun onWebsiteLoaded(website: Website) {}

    fun setFullscreen(fullscreen: Boolean) {
        isFullscreen = fullscreen
        if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun updateCurrentUrl(url: String) {
        this.url = url
    }

    // Finds the site's stored or fetched details and records the visit in history (searchWebsites
    // writes every hit back); the label and theme colour reach the subclass.
    fun loadWebsiteDetails(url: String) {
        components.browserController.websiteRepository.searchWebsites(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ found: Website? ->
                    if (found != null && !isDestroyed) {
                        website = found
                        onWebsiteLoaded(found)
                        if (found.themeColor() != -1) onToolbarColorSet(found.themeColor())
                    }
                }, { error -> Timber.e(error) })
    }
}
