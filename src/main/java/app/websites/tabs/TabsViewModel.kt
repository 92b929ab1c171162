package app.websites.tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.website.image.WebsiteStyleSource
import app.websites.BrowserController
import app.websites.TabOpener
import m.w.a
import m.x.b_2

class TabsViewModel(@JvmField val browserController: BrowserController, @JvmField val websiteRepository: WebsiteStyleSource) : ViewModel()
{
    @JvmField val subscriptions = b_2()
    @JvmField val refreshSubject: a<Int> = a.D()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val tabs = MutableLiveData<List<TabOpener.Tab>>()

    init
    {
        // Each refresh request loads the active tabs with their websites.
        subscriptions.b(refreshSubject
                .a()
                .k(LoadingStartAction(this))
                .i(TabsLoader(this))
                .v())
    }

    override fun onCleared()
    {
        subscriptions.c()
    }
}
