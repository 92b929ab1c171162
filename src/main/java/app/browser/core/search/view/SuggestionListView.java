/*
 * A view that takes a list of any SuggestionItem subtype; SuggestionsPresenter holds it only
 * weakly.
 */
package app.browser.core.search.view;

import java.util.List;

import app.browser.core.search.suggestion.model.SuggestionItem;

public interface SuggestionListView {
    void setSuggestions(List<? extends SuggestionItem> suggestions);
}
