/*
 * Provider that builds a new HistoryViewModel on every get call, passing it the repository the
 * wrapped provider returns at that moment.
 */
package app.valvavex.history;

import app.browser.core.data.history.HistoryRepository;
import javax.inject.Provider;

public final class HistoryViewModelFactory implements Provider {

    public final Provider<HistoryRepository> provider;

    public HistoryViewModelFactory(Provider<HistoryRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new HistoryViewModel(provider.get());
    }
}
