package app.valvavex.history

import androidx.recyclerview.widget.RecyclerView

class HistoryScrollListener(private val fragment: HistoryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val items = fragment.historyAdapter.items
        // This runs on every scroll callback. While the loaded count is below the total, it loads
        // the next page and flags the list as loading.
        if (items.loadedCount < items.totalCount) {
            items.loadNext()
            items.isLoading = true
        }
    }
}
