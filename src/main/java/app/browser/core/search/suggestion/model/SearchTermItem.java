package app.browser.core.search.suggestion.model;

/**
 * A search term suggested by the suggestion server; a tap searches for it.
 */
public final class SearchTermItem extends TitleSuggestionItem {
    public static final int TYPE = 0;

    public SearchTermItem(String term) {
        super(term, null);
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
