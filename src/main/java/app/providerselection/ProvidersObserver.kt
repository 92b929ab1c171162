/*
 * Copies each new provider list from LiveData into the activity's adapter and redraws the list.
 */
package app.providerselection

import androidx.lifecycle.Observer
import app.di.apps.model.Provider
import com.ixvolix.unseenbasic.browsing.providerselection.ProviderSelectionActivity

class ProvidersObserver<T>(val activity: ProviderSelectionActivity) : Observer<T>
{
    override fun onChanged(t: T)
    {
        val adapter = activity.getProvidersAdapter()

        // The value must be an ArrayList of Provider; any other type throws ClassCastException
        // here.
        val providers = t as ArrayList<Provider>
        adapter.providers = providers

        // Every row is redrawn, since the whole list is replaced.
        adapter.notifyDataSetChanged()
    }
}
