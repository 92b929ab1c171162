/*
 * Pushes each emitted suggestion list into the presenter's list view, as long as that view still
 * exists.
 */
package app.browser.core.search.view;

import java.lang.ref.WeakReference;
import java.util.List;

import app.browser.core.search.suggestion.model.SuggestionItem;

import rx.functions.Action1;

public final class SuggestionsUpdater implements Action1 {
    public final SuggestionsPresenter presenter;

    public SuggestionsUpdater(SuggestionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object obj) {
        List<? extends SuggestionItem> suggestionItems = (List) obj;

        SuggestionListView queryListView;
        // The presenter holds its view through a weak reference, so a null reference or a cleared
        // one means the list is dropped without delivery or error.
        WeakReference<SuggestionListView> queryViewRef = presenter.viewRef;

        if (queryViewRef == null)
            queryListView = null;
        else
            queryListView = queryViewRef.get();

        if (queryListView != null) {
            queryListView.setSuggestions(suggestionItems);
        }
    }
}
