package app.home.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.LoadResult
import app.browser.core.data.history.HistoryRepository
import com.ixvolix.unseenbasic.data.website.model.Website
import rx.android.schedulers.AndroidSchedulers

class HomeViewModel(@JvmField val historyRepository : HistoryRepository) : ViewModel() {

    /**
     * Page numbers pushed here feed the loading chain built in init.
     */
    @JvmField val pageSubject : m.w.a<Int> = m.w.a.D()
    @JvmField val websitesState = MutableLiveData<LoadResult<List<Website>>>()
    val disposables = m.x.b_2()

    init {
        disposables.b(pageSubject.a().t().i(LoadSitesFunction(this)).r(AndroidSchedulers.mainThread()).x(RecentsStateUpdater(this)))
    }

    /**
     * Last callback of the view model, so the holder filled in init is handled here.
     */
    override fun onCleared() {
        disposables.c()
    }
}
