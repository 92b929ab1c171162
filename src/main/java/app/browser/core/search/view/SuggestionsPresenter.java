package app.browser.core.search.view;

import java.lang.ref.WeakReference;

import app.search.suggestion.SuggestionSource;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Turns the queries of a search view into suggestion lists and hands them to the view on the main
 * thread, through SuggestionsUpdater.
 */
public final class SuggestionsPresenter {
    public final SuggestionSource source;
    public WeakReference<SuggestionListView> viewRef;
    public Subscription subscription;

    public SuggestionsPresenter(SuggestionSource source) {
        this.source = source;
    }

    public void attach(SuggestionListView view, Observable<String> queries) {
        viewRef = new WeakReference<>(view);
        subscription = source.suggestions(queries)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuggestionsUpdater(this));
    }

    public void detach() {
        subscription.unsubscribe();
        viewRef = null;
    }
}
