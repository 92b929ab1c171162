/*
 * Applies loaded recent websites to the fragment's recents adapter. On success it diffs the old
 * items against the new ones, replaces the adapter's list and dispatches the changes. It then
 * shows the empty-state text only when the new list is empty. Loading and every other state change
 * nothing.
 */
package app.home.state

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.di.LoadResult
import app.web.util.WebUtilsKt.hideView
import app.web.util.WebUtilsKt.showView
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.data.website.model.Website
import com.ixvolix.unseenbasic.home.fragment.HomeFragment

class RecentsObserver(val fragment: HomeFragment) : Observer<LoadResult<List<Website?>>> {
    override fun onChanged(recentsState: LoadResult<List<Website?>>?) = when (recentsState) {
            is LoadResult.Loading -> {
            }
            is LoadResult.Success -> {
                val recentSuccess = recentsState as LoadResult.Success<List<Website>>
                // A Success carrying a null value throws here.
                val websites = recentSuccess.value!!
                val adapter = fragment.recentsAdapter
                // The diff has to be computed from the old items before the list is replaced
                // below, and detectMoves is true so reordered sites show as moves.
                val diff = DiffUtil.calculateDiff(adapter.RecentsDiff(adapter.items, websites), true)
                adapter.items.clear()
                adapter.items.addAll(websites)
                diff.dispatchUpdatesTo(adapter)
                // Needs the fragment's view and its recent_missing_text, because the !! throws if
                // either is absent.
                if (websites.isEmpty()) showView(fragment.view?.findViewById<View>(R.id.recent_missing_text)!!) else hideView(fragment.view?.findViewById<View>(R.id.recent_missing_text)!!)
            }
            else -> {
            }
        }
}
