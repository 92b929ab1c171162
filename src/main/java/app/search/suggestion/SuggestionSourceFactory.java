/*
 * Provider that creates a new SuggestionSource on each get() call, passing in the application and
 * the history repository taken from their providers. Nothing is cached here, so each call returns
 * a distinct instance.
 */
package app.search.suggestion;

import android.app.Application;

import javax.inject.Provider;

import app.browser.core.data.history.HistoryRepository;

public final class SuggestionSourceFactory implements Provider {
    public final Provider<Application> contextProvider;
    public final Provider<HistoryRepository> repositoryProvider;

    public SuggestionSourceFactory(Provider<Application> contextProvider, Provider<HistoryRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new SuggestionSource(contextProvider.get(),
                        repositoryProvider.get());
    }
}
