package app.providerselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.repository.AppRepository
import app.di.apps.model.Provider
import m.x.b_2
import rx.subjects.PublishSubject

class ProviderSelectionViewModel(val appRepository: AppRepository) : ViewModel()
{
    val disposables = b_2()
    val searchSubject: PublishSubject<Int> = PublishSubject.create()
    val providers = MutableLiveData<List<Provider>>()


    init
    {
        disposables.b(searchSubject
                .asObservable()
                .switchMap(ProvidersQueryMapper(this))
                .subscribe(ProvidersResultConsumer(this), n.a.a::c))
    }


    override fun onCleared()
    {
        disposables.c()
    }
}
