package app.search.suggestion;

import android.app.Application;
import android.content.Context;

import java.util.List;

import app.browser.core.data.history.HistoryRepository;

import kotlin.collections.CollectionsKt;

import rx.Observable;

/**
 * Suggestions for the search field: network suggestions, visited sites matching the query, and a
 * fallback list, fetched per trimmed non-empty query (a newer query drops the older fetch).
 */
public final class SuggestionSource {
    public final Context context;
    public final HistoryRepository historyRepository;
    public long debounceTime = 300;
    public int suggestionLimit = 5;

    public SuggestionSource(Application application, HistoryRepository historyRepository) {
        this.context = application;
        this.historyRepository = historyRepository;
    }

    public Observable<List> suggestions(Observable<String> queries) {
        return queries.filter(NonNullStringFilter.INSTANCE)
                .map(TrimWhitespace.INSTANCE)
                .filter(NonEmptyStringFilter.INSTANCE)
                .switchMap(new SuggestionFetcher(this, Observable.just(CollectionsKt.emptyList())));
    }
}
