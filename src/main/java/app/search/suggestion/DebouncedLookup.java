/*
 * Turns a query stream into history suggestion lists by waiting owner.debounceTime milliseconds on
 * the computation scheduler and searching history for the latest query. switchMap drops an older
 * search once a newer query arrives, and any error becomes an empty list.
 */
package app.search.suggestion;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class DebouncedLookup implements Observable.Transformer {
    public final SuggestionSource owner;

    public DebouncedLookup(SuggestionSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object queries) {
        return ((Observable) queries).debounce(owner.debounceTime, TimeUnit.MILLISECONDS, Schedulers.computation())
                .switchMap(new SuggestionLookupMapper(owner))
                .map(new WebsitesToItems(owner))
                .onErrorReturn(ErrorToEmptyResult.INSTANCE);
    }
}
