package app.browser.core.search.suggestion.model;

import com.ixvolix.unseenbasic.data.website.model.Website;

/**
 * A visited site: its title (the URL when it has none) over its URL, which is what a tap opens.
 */
public final class HistorySuggestionItem extends TitleSuggestionItem {
    public static final int TYPE = 1;

    public HistorySuggestionItem(Website website) {
        super(website.title != null ? website.title : website.url, website.url);
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
