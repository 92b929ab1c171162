/*
 * Loads websites for each page number pushed into pageSubject. Each page goes through
 * LoadSitesFunction, and its results go to RecentsStateUpdater on the main thread. The
 * subscription lives in disposables until the view model is cleared.
 */
package app.home.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.LoadResult
import app.browser.core.data.history.HistoryRepository
import com.ixvolix.unseenbasic.data.website.model.Website
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class HomeViewModel(@JvmField val historyRepository : HistoryRepository) : ViewModel() {

    @JvmField val pageSubject : PublishSubject<Int> = PublishSubject.create()
    @JvmField val websitesState = MutableLiveData<LoadResult<List<Website>>>()
    val disposables = CompositeSubscription()

    init {
        // concatMap loads one page at a time in request order, and onBackpressureLatest keeps only
        // the newest waiting page while a load is running.
        disposables.add(pageSubject.asObservable().onBackpressureLatest().concatMap(LoadSitesFunction(this) as Func1<Any?, Observable<Any?>>).observeOn(AndroidSchedulers.mainThread()).subscribe(RecentsStateUpdater(this)))
    }

    override fun onCleared() {
        // Unsubscribes the page pipeline so it stops delivering results after the view model is
        // gone.
        disposables.clear()
    }
}
