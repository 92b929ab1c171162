/*
 * Holds the per-app screen's state and three Rx pipelines built in init. Refresh requests reload
 * the app list, and black list or incognito selections save one package's flag. Each pipeline
 * turns loading on, runs its repository call, turns loading off and passes the result to its final
 * observer. The two selection pipelines first pair the returned app with its index in apps.
 * Results reach the screen through the LiveData fields.
 */
package app.perapp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.repository.AppRepository
import com.ixvolix.unseenbasic.data.common.App
import rx.Observable
import rx.functions.Func1
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
class PerAppViewModel(@JvmField val appRepository: AppRepository) : ViewModel()
{
    /**
     * Holds all three pipeline subscriptions, so that clearing it in onCleared stops them
     * together.
     */
    @JvmField val subscriptions = CompositeSubscription()
    /**
     * Each value sent here starts one list reload; the loading step ignores the integer's value.
     */
    @JvmField val refreshSubject: PublishSubject<Int> = PublishSubject.create()
    // (package name, flag) pairs from the list rows
    @JvmField val blackListSelections: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()
    /**
     * Takes the same (package name, flag) pairs as blackListSelections, but routes them to the
     * incognito repository calls.
     */
    @JvmField val incognitoSelections: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()

    /**
     * Must hold a list before any selection result arrives, because the index mappers read it with
     * a not-null check; a null here throws, reaches Timber::e and ends that pipeline.
     */
    @JvmField val apps = MutableLiveData<List<App>>()
    /**
     * Starts at false, so the not-loading filters, which also read it with a not-null check, let
     * the first selection through.
     */
    @JvmField val loading = MutableLiveData<Boolean>(false)
    // (index in apps, app) of the row to redraw
    @JvmField val updatedApp = MutableLiveData<Pair<Int, App>>()

    init
    {
        // concatMap holds each new request until the previous repository call completes, so
        // results arrive in request order.
        subscriptions.add(refreshSubject
                .asObservable()
                .doOnNext(ShowLoadingOnRefreshObserver(this))
                .concatMap(AppsRefreshFunction(this) as Func1<Any?, Observable<Any?>>)
                .doOnNext(HideLoadingOnAppsObserver(this))
                .subscribe(AppsLoadedObserver(this), Timber::e))

        // A selection made while loading is dropped.
        subscriptions.add(blackListSelections
                .asObservable()
                .filter(BlackListNotLoadingFilter(this) as Func1<Any?, Boolean>)
                .doOnNext(ShowLoadingOnBlackListObserver(this))
                .concatMap(BlackListSaveFunction(this) as Func1<Any?, Observable<Any?>>)
                .doOnNext(HideLoadingOnBlackListObserver(this))
                .map(BlackListAppIndexMapper(this))
                .subscribe(BlackListRelayObserver(this), Timber::e))

        // An error in any chain is logged and ends that chain, since an Rx subscription takes no
        // more values after onError.
        subscriptions.add(incognitoSelections
                .asObservable()
                .filter(IncognitoNotLoadingFilter(this) as Func1<Any?, Boolean>)
                .doOnNext(ShowLoadingOnIncognitoObserver(this))
                .concatMap(IncognitoSaveFunction(this) as Func1<Any?, Observable<Any?>>)
                .doOnNext(HideLoadingOnIncognitoObserver(this))
                .map(IncognitoAppIndexMapper(this))
                .subscribe(IncognitoRelayObserver(this), Timber::e))
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread; the save functions switch to
     * the main thread before the hide-loading steps call this.
     */
    fun setLoading(loading: Boolean)
    {
        this.loading.value = loading
    }

    override fun onCleared()
    {
        // Unsubscribes all three chains so that no later repository result reaches this cleared
        // view model.
        subscriptions.clear()
    }
}
