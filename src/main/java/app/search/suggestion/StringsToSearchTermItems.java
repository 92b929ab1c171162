/*
 * Wraps each string suggestion in a SearchTermItem and returns a new list that keeps the input
 * order.
 */
package app.search.suggestion;

import java.util.ArrayList;
import java.util.List;

import app.browser.core.search.suggestion.model.SearchTermItem;

import bottomnav.util.RxUtilsKt;

import rx.functions.Func1;

public final class StringsToSearchTermItems implements Func1 {
    public static final StringsToSearchTermItems INSTANCE = new StringsToSearchTermItems();

    @Override
    public final Object call(Object suggestions) {
        List<String> terms = (List) suggestions;

        // This value only presizes the list; the loop still adds exactly one item per term,
        // whatever the capacity.
        int collectionSize = RxUtilsKt.collectionSize(terms, 10);
        ArrayList destination = new ArrayList(collectionSize);

        for (String term : terms) {
            destination.add(new SearchTermItem(term));
        }

        return destination;
    }
}
