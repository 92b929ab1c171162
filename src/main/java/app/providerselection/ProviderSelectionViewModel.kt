/*
 * Turns Int values pushed into searchSubject into provider lists, which are published through the
 * providers LiveData.
 */
package app.providerselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.repository.AppRepository
import app.di.apps.model.Provider
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ProviderSelectionViewModel(val appRepository: AppRepository) : ViewModel()
{
    val disposables = CompositeSubscription()
    val searchSubject: PublishSubject<Int> = PublishSubject.create()
    val providers = MutableLiveData<List<Provider>>()


    init
    {
        // switchMap drops the previous query's stream when a new Int arrives, so only the latest
        // query reaches ProvidersResultConsumer. An error is logged through Timber and ends the
        // subscription, after which further values are ignored.
        disposables.add(searchSubject
                .asObservable()
                .switchMap(ProvidersQueryMapper(this))
                .subscribe(ProvidersResultConsumer(this), Timber::e))
    }


    override fun onCleared()
    {
        // Unsubscribes the pipeline when the ViewModel is destroyed.
        disposables.clear()
    }
}
