/*
 * Provider that builds a new view model on every get call, passing it the repository that the
 * repository provider returns at that moment.
 */
package app.perapp;

import app.di.repository.AppRepository;

import javax.inject.Provider;

public final class PerAppViewModelFactory implements Provider {
    public final Provider<AppRepository> repositoryProvider;

    public PerAppViewModelFactory(Provider<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new PerAppViewModel(this.repositoryProvider.get());
    }
}
