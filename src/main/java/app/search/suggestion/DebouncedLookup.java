package app.search.suggestion;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class DebouncedLookup implements Observable.Transformer {
    public final SuggestionSource owner;

    public DebouncedLookup(SuggestionSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        SuggestionSource suggestionSource = this.owner;
        Observable debounceObservable = (Observable) obj;

        Scheduler scheduler = Schedulers.computation();

        long debounceTime = suggestionSource.debounceTime;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;

        // Waits debounceTime milliseconds of quiet on the computation scheduler. switchMap then
        // drops any history search still running for an older query. Any error becomes an empty
        // list.
        return debounceObservable.debounce(debounceTime, timeUnit, scheduler)
                .switchMap(new SuggestionLookupMapper(suggestionSource))
                .map(new WebsitesToItems(suggestionSource))
                .onErrorReturn(ErrorToEmptyResult.INSTANCE);
    }
}
