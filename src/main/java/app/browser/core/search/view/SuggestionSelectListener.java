/*
 * Turns a chosen suggestion into a search URL and opens it in the search view.
 */
package app.browser.core.search.view;

import app.browsing.BrowsingModeNavigator;

import app.browser.core.search.suggestion.model.HistorySuggestionItem;
import app.browser.core.search.suggestion.model.SuggestionItem;

import com.ixvolix.unseenbasic.search.view.MaterialSearchView;

import rx.functions.Action1;

public final class SuggestionSelectListener implements Action1 {
    public final MaterialSearchView view;

    public SuggestionSelectListener(MaterialSearchView view) {
        this.view = view;
    }

    @Override
    public final void call(Object obj) {
        SuggestionItem item = (SuggestionItem) obj;

        // A history item uses its subtitle as the input to getSearchUrl, while every other item
        // type uses its title, so two items with the same title can open different pages.
        String searchUrl = BrowsingModeNavigator.getSearchUrl(item instanceof HistorySuggestionItem
                ? ((HistorySuggestionItem) item).subTitle : item.getTitle());

        view.openUrl(searchUrl);
    }
}
