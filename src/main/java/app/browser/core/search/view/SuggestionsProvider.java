/*
 * Provider that builds a new SuggestionsPresenter on each get() call, taking a SuggestionSource
 * from the wrapped provider every time.
 */
package app.browser.core.search.view;

import app.search.suggestion.SuggestionSource;

import javax.inject.Provider;

public final class SuggestionsProvider implements Provider {
    public final Provider<SuggestionSource> sourceProvider;

    public SuggestionsProvider(Provider<SuggestionSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        return new SuggestionsPresenter(sourceProvider.get());
    }
}
