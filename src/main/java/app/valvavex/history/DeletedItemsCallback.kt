/*
 * Shows the deleted-items message filled in with the given count, but only while the fragment is
 * still added.
 */
package app.valvavex.history

import com.ixvolix.unseenbasic.R

class DeletedItemsCallback(private val fragment: HistoryFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        if (fragment.isAdded) {
            fragment.showMessage(String.format(fragment.context!!.getString(
                    R.string.deleted_items), count))
        }
    }
}
