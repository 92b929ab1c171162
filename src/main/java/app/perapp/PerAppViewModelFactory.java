package app.perapp;

import app.di.repository.AppRepository;

import j.a.a;

/**
 * Provider that creates a new view model on every get call from the provided repository.
 */
public final class PerAppViewModelFactory implements a {
    public final a<AppRepository> repositoryProvider;

    public PerAppViewModelFactory(a<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new PerAppViewModel(this.repositoryProvider.get());
    }
}
