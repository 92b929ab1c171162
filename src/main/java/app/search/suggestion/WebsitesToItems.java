/*
 * Converts history Website results into HistorySuggestionItem objects in the same order, then
 * keeps at most owner.suggestionLimit of them.
 */
package app.search.suggestion;

import com.ixvolix.unseenbasic.data.website.model.Website;

import java.util.ArrayList;
import java.util.List;

import app.browser.core.search.suggestion.model.HistorySuggestionItem;

import kotlin.collections.CollectionsKt;

import bottomnav.util.RxUtilsKt;

import rx.functions.Func1;

public final class WebsitesToItems implements Func1 {
    public final SuggestionSource owner;

    public WebsitesToItems(SuggestionSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object results) {
        List<Website> websites = (List) results;

        int collectionSize = RxUtilsKt.collectionSize(websites, 10);
        ArrayList destination = new ArrayList(collectionSize);

        for (Website website : websites) {
            destination.add(new HistorySuggestionItem(website));
        }

        // Every website is converted before take, so 25 results with a limit of 5 build 25 items
        // and keep the first 5; a negative limit makes take throw.
        return CollectionsKt.take(destination, owner.suggestionLimit);
    }
}
