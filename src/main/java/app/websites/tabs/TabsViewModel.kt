/*
 * Holds the tab screen's state. refreshSubject takes reload requests, loading and tabs are
 * LiveData the fragment observes, and subscriptions owns the Rx subscriptions, including those
 * CloseAllTabsAction adds.
 */
package app.websites.tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.website.image.WebsiteStyleSource
import app.websites.BrowserController
import app.websites.TabOpener
import rx.Observable
import rx.functions.Func1
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class TabsViewModel(@JvmField val browserController: BrowserController, @JvmField val websiteRepository: WebsiteStyleSource) : ViewModel()
{
    @JvmField val subscriptions = CompositeSubscription()
    @JvmField val refreshSubject: PublishSubject<Int> = PublishSubject.create()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val tabs = MutableLiveData<List<TabOpener.Tab>>()

    init
    {
        // Each refresh request loads the active tabs with their websites.
        subscriptions.add(refreshSubject
                .asObservable()
                .doOnNext(LoadingStartAction(this))
                .concatMap(TabsLoader(this) as Func1<Any?, Observable<Any?>>)
                .subscribe())
    }

    override fun onCleared()
    {
        // clear() unsubscribes everything, so no loads run after the view model is gone.
        subscriptions.clear()
    }
}
