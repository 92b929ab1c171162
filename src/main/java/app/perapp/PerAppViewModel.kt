package app.perapp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.repository.AppRepository
import com.ixvolix.unseenbasic.data.common.App
import k.Pair
import m.w.a
import m.x.b_2
import rx.functions.Func1

@Suppress("UNCHECKED_CAST")
class PerAppViewModel(@JvmField val appRepository: AppRepository) : ViewModel()
{
    @JvmField val subscriptions = b_2()
    @JvmField val refreshSubject: a<Int> = a.D()
    // (package name, flag) pairs from the list rows
    @JvmField val blackListSelections: a<Pair<String, Boolean>> = a.D()
    @JvmField val incognitoSelections: a<Pair<String, Boolean>> = a.D()

    @JvmField val apps = MutableLiveData<List<App>>()
    @JvmField val loading = MutableLiveData<Boolean>(false)
    // (index in apps, app) of the row to redraw
    @JvmField val updatedApp = MutableLiveData<Pair<Int, App>>()

    init
    {
        subscriptions.b(refreshSubject
                .a()
                .k(ShowLoadingOnRefreshObserver(this))
                .i(AppsRefreshFunction(this))
                .k(HideLoadingOnAppsObserver(this))
                .y(AppsLoadedObserver(this), n.a.a::c))

        // A selection made while loading is dropped.
        subscriptions.b(blackListSelections
                .a()
                .l(BlackListNotLoadingFilter(this) as Func1<Any?, Boolean>)
                .k(ShowLoadingOnBlackListObserver(this))
                .i(BlackListSaveFunction(this))
                .k(HideLoadingOnBlackListObserver(this))
                .q(BlackListAppIndexMapper(this))
                .y(BlackListRelayObserver(this), n.a.a::c))

        subscriptions.b(incognitoSelections
                .a()
                .l(IncognitoNotLoadingFilter(this) as Func1<Any?, Boolean>)
                .k(ShowLoadingOnIncognitoObserver(this))
                .i(IncognitoSaveFunction(this))
                .k(HideLoadingOnIncognitoObserver(this))
                .q(IncognitoAppIndexMapper(this))
                .y(IncognitoRelayObserver(this), n.a.a::c))
    }

    fun setLoading(loading: Boolean)
    {
        this.loading.value = loading
    }

    override fun onCleared()
    {
        subscriptions.c()
    }
}
