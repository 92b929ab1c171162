/*
 * zip combiner that joins the network, history and fallback lists into one new list, keeping that
 * order.
 */
package app.search.suggestion;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func3;

public final class SuggestionListsMerger implements Func3 {
    public final SuggestionSource owner;

    public SuggestionListsMerger(SuggestionSource owner) {
        this.owner = owner;
    }

    /**
     * Combines the three suggestion lists into one.
     */
    @Override
    public Object call(Object networkItems, Object historyItems, Object otherItems) {
        // Duplicates across the three lists are kept, and a null list makes addAll throw.
        List merged = new ArrayList();
        merged.addAll((List) networkItems);
        merged.addAll((List) historyItems);
        merged.addAll((List) otherItems);
        return merged;
    }
}
