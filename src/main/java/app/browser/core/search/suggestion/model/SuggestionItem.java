package app.browser.core.search.suggestion.model;

public interface SuggestionItem {
    /**
     * Type of the item.
     */
    int getType();

    String getTitle();

    /**
     * May be null, as TitleSuggestionItem's equals and hashCode allow.
     */
    String getSubTitle();
}
