package app.search.suggestion;

import java.util.ArrayList;
import java.util.List;

import app.browser.core.search.suggestion.model.SearchTermItem;

import bottomnav.util.RxUtilsKt;

import rx.functions.Func1;

/**
 * Wraps each network suggestion string in a SearchTermItem and keeps their order.
 */
public final class StringsToHistoryItems implements Func1 {
    public static final StringsToHistoryItems INSTANCE = new StringsToHistoryItems();

    @Override
    public final Object call(Object obj) {
        List<String> res = (List) obj;

        // This only sets the initial capacity; the loop adds every string whatever it returns.
        int collectionSize = RxUtilsKt.collectionSize(res, 10);
        ArrayList destination = new ArrayList(collectionSize);

        for (String it : res) {
            destination.add(new SearchTermItem(it));
        }

        return destination;
    }
}
