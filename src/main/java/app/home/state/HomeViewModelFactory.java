/*
 * Creates a new HomeViewModel on every get() call, taking its HistoryRepository from the injected
 * provider at that moment.
 */
package app.home.state;

import app.browser.core.data.history.HistoryRepository;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Provider {
    public final Provider<HistoryRepository> provider;

    public HomeViewModelFactory(Provider<HistoryRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new HomeViewModel(this.provider.get());
    }
}
