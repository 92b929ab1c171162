package app.valvavex.history

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.browser.core.data.history.HistoryRepository
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class HistoryViewModel(@JvmField val historyRepository: HistoryRepository) : ViewModel() {
    val refreshing: MutableLiveData<Boolean> = MutableLiveData()
    val historyCursor: MutableLiveData<Cursor> = MutableLiveData()
    /**
     * A PublishSubject holds no value, so only requests pushed after the init subscription are seen.
     */
    private val reloadRequests: PublishSubject<Int> = PublishSubject.create()
    @JvmField val subscriptions: CompositeSubscription = CompositeSubscription()

    init {
        // switchMap drops an in-flight query when a new request arrives, so only the newest cursor
        // reaches historyCursor.
        subscriptions.add(reloadRequests
                .doOnNext(LoadingStartConsumer(this))
                .switchMap(HistoryQueryFunction(this))
                .doOnNext(LoadingResetConsumer(this))
                .doOnNext(historyCursor::setValue)
                .subscribe())
    }

    fun reloadHistory() {
        reloadRequests.onNext(0)
    }

    override fun onCleared() {
        // A failure while closing is logged so that subscriptions.clear still runs.
        try {
            historyCursor.value?.close()
        } catch (e: Exception) {
            Timber.e(e)
        }
        subscriptions.clear()
    }
}
