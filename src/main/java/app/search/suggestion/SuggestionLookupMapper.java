/*
 * Maps a query string to the history repository's search observable for that query;
 * DebouncedLookup calls it inside switchMap.
 */
package app.search.suggestion;

import rx.functions.Func1;

public final class SuggestionLookupMapper implements Func1 {
    public final SuggestionSource owner;

    public SuggestionLookupMapper(SuggestionSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object query) {
        return owner.historyRepository.search((String) query);
    }
}
