/*
 * Handles swipes on history rows, and onMove returns false so rows never move. onSwiped takes the
 * item at the swiped position and keeps it only if HasUrlFilter passes it. It then runs
 * WebsiteMapper on the io scheduler and passes each result to WebsiteObserver on the main thread.
 */
package app.valvavex.history

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class SwipeToDeleteCallback(private val fragment: HistoryFragment, swipeDir: Int) : ItemTouchHelper.SimpleCallback(0, swipeDir) {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A swipe before onActivityCreated sets viewModel does nothing. The subscription joins the
        // view model's set, so onCleared cancels it.
        if (fragment.viewModel != null) {
            val item = fragment.historyAdapter.items.getItem(viewHolder.adapterPosition)
            fragment.viewModel!!.subscriptions.add(Observable.just(item)
                    .filter(HasUrlFilter.INSTANCE)
                    .flatMap(WebsiteMapper(fragment.viewModel!!))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(Timber::e)
                    .doOnNext(WebsiteObserver(fragment.viewModel!!))
                    // the error is logged above; without a handler it would crash the app
                    .subscribe({ }, { }))
        }
    }
}
