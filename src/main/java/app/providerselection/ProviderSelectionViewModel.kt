package app.providerselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.repository.AppRepository
import app.di.apps.model.Provider
import m.w.a
import m.x.b_2

class ProviderSelectionViewModel(val appRepository: AppRepository) : ViewModel()
{
    val disposables = b_2()
    val searchSubject: a<Int> = a.D()
    val providers = MutableLiveData<List<Provider>>()


    init
    {
        disposables.b(searchSubject
                .a()
                .A(ProvidersQueryMapper(this))
                .y(ProvidersResultConsumer(this), n.a.a::c))
    }


    override fun onCleared()
    {
        disposables.c()
    }
}
