package app.valvavex.history;

import app.browser.core.data.history.HistoryRepository;

public final class HistoryViewModelFactory implements j.a.a {

    public final j.a.a<HistoryRepository> provider;

    public HistoryViewModelFactory(j.a.a<HistoryRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each get() builds a new HistoryViewModel with whatever repository the provider returns.
        return new HistoryViewModel(provider.get());
    }
}
