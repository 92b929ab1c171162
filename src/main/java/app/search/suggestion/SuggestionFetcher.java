/*
 * For one query, builds three suggestion sources and zips them into a single list: network term
 * suggestions, history matches and the supplied fallback observable. zip emits only when all three
 * have emitted, pairing their first lists. A source that completes without emitting would leave
 * zip with no result for the query.
 */
package app.search.suggestion;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.suggestions.rx.SuggestionsTransformer;

import rx.Observable;
import rx.functions.Func1;

public final class SuggestionFetcher implements Func1 {
    public final SuggestionSource owner;
    public final Observable fallbackLookup;

    public SuggestionFetcher(SuggestionSource owner, Observable fallbackLookup) {
        this.owner = owner;
        this.fallbackLookup = fallbackLookup;
    }

    @Override
    public final Object call(Object obj) {
        String query = (String) obj;

        Observable queryObservable = Observable.just(query);
        Observable networkLookup;

        Context context = owner.context;
        // Connectivity is checked once, when the query arrives, and not again while the lookup
        // runs.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean onlineMode = false;

        // Network suggestions are only requested while a connection is up
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected())
            onlineMode = true;

        // Offline, the network slot still emits an empty list, because zip needs an emission from
        // every source before it can produce a result.
        if (!onlineMode) {
            List offlineResult = CollectionsKt.emptyList();
            networkLookup = Observable.just(offlineResult);
        } else {
            int suggestionLimit = owner.suggestionLimit;

            Observable.Transformer suggestionsTransformer = new SuggestionsTransformer(suggestionLimit);

            // A network failure becomes an empty list here, so history and fallback results still
            // reach the merger.
            networkLookup = queryObservable.compose(suggestionsTransformer)
                    .map(StringsToSearchTermItems.INSTANCE)
                    .onErrorReturn(EmptyListOnError.INSTANCE);
        }
        Observable historyLookup = Observable.just(query).compose(new DebouncedLookup(owner));
        SuggestionListsMerger merger = new SuggestionListsMerger(owner);

        // The outer onErrorReturn turns a failure in the history or fallback sources, or in the
        // merger, into an empty list.
        return Observable.zip(networkLookup, historyLookup, fallbackLookup, merger)
                .onErrorReturn(EmptyOnErrorMapper.INSTANCE);
    }
}
