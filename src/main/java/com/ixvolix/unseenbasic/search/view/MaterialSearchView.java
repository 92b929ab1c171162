/*
 * Custom view that pairs an EditText with a suggestions list. The constructor inflates it and
 * wires the editor, focus and click listeners. Attaching to a window injects browserController and
 * presenter, feeds the presenter a stream of typed queries, and subscribes to the adapter's
 * suggestion clicks. Detaching undoes both. gainFocus and loseFocus keep a focused flag, so list
 * visibility, the keyboard and focusChanges change only on a real transition. openUrl opens a URL,
 * clears the text and drops focus.
 */
package com.ixvolix.unseenbasic.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.browser.core.search.suggestion.model.SuggestionItem;
import app.browser.core.search.view.ContainerClickListener;
import app.browser.core.search.view.EditorSearchListener;
import app.browser.core.search.view.FocusChangeListener;
import app.browser.core.search.view.HideOnClickListener;
import app.browser.core.search.view.ItemTextMapper;
import app.browser.core.search.view.NonNullItemFilter;
import app.browser.core.search.view.NonNullQueryFilter;
import app.browser.core.search.view.SuggestionListView;
import app.browser.core.search.view.SuggestionSelectListener;
import app.browser.core.search.view.SuggestionsPresenter;
import app.browsing.BrowsingModeNavigator;
import app.input.text.events.SearchTextChange;
import app.web.util.WebUtilsKt;
import app.websites.BrowserController;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.search.suggestion.SuggestionAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * The home screen's search bar: typing shows suggestions above it, the search key opens the typed
 * URL or searches the typed words, a tapped suggestion opens it. focusChanges tells whether the
 * field has focus.
 */
public class MaterialSearchView extends RelativeLayout implements SuggestionListView {
    public static int STATE_FLAG;

    public final EditText editText;
    public final RecyclerView suggestionsList;
    /**
     * Created with the view and kept for its whole life; setSuggestions swaps its list.
     */
    public final SuggestionAdapter adapter = new SuggestionAdapter();
    /**
     * Emits true or false once per focus transition; HomeActivity subscribes to it.
     */
    public final PublishSubject<Boolean> focusChanges = PublishSubject.create();

    public BrowserController browserController;
    public SuggestionsPresenter presenter;

    /**
     * Changed only by gainFocus and loseFocus, separately from the EditText's own focus.
     */
    private boolean focused;
    private Subscription clickSubscription;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's children join this view and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.material_search_view, this, true);
        editText = findViewById(R.id.msvEditText);
        suggestionsList = findViewById(R.id.msvSuggestions);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context));
        suggestionsList.setAdapter(adapter);

        editText.setOnEditorActionListener(new EditorSearchListener(this));
        editText.setOnFocusChangeListener(new FocusChangeListener(this));
        setOnClickListener(new HideOnClickListener(this));
        findViewById(R.id.msvContainer).setOnClickListener(new ContainerClickListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((Valvavex) getContext().getApplicationContext()).appComponents.inject(this);
        // Each text change is wrapped in a SearchTextChange, put through the two filters and the
        // mapper, and the remaining strings go to the presenter. textChanges also emits the
        // field's current text on subscribe.
        Observable<String> queries = RxTextView.textChanges(editText)
                .map(SearchTextChange::new)
                .filter(NonNullItemFilter.INSTANCE)
                .map(ItemTextMapper.INSTANCE)
                .filter(NonNullQueryFilter.INSTANCE);
        presenter.attach(this, queries);
        // Kept so onDetachedFromWindow can unsubscribe. A new subscription is made on every
        // attach.
        clickSubscription = adapter.clicks.subscribe(new SuggestionSelectListener(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.detach();
        // The presenter is detached first, then the click subscription is dropped.
        clickSubscription.unsubscribe();
        super.onDetachedFromWindow();
    }

    @Override
    public void setSuggestions(List<? extends SuggestionItem> suggestions) {
        // The list reference is stored as given, and the whole list is redrawn.
        adapter.suggestions = suggestions;
        adapter.notifyDataSetChanged();
    }

    /**
     * The URL for the typed text: the address itself, or a search for the words.
     */
    public String getUrl() {
        return BrowsingModeNavigator.getSearchUrl(editText.getText().toString());
    }

    public void openUrl(String url) {
        // Opens the URL through the injected browserController, which is null before the view is
        // attached.
        WebUtilsKt.openUrl(browserController, getContext(), url, false, false, false, 28, null);
        // Clearing the field is itself a text change, so while attached it also goes into the
        // query stream.
        editText.setText("");
        loseFocus(null);
    }

    public void gainFocus() {
        // Focus is requested before the guard, so repeated calls still focus the field. Only the
        // first call shows the list, opens the keyboard and emits true.
        editText.requestFocus();
        if (focused) {
            return;
        }
        focused = true;
        suggestionsList.setVisibility(View.VISIBLE);
        inputMethodManager().showSoftInput(editText, 0);
        focusChanges.onNext(true);
    }

    public void loseFocus(Runnable endAction) {
        // Focus is always cleared, but the state changes only when focused. Calling this twice in
        // a row emits false once, and endAction runs both times.
        editText.clearFocus();
        if (focused) {
            focused = false;
            suggestionsList.setVisibility(View.GONE);
            // The keyboard is hidden through the EditText's window token.
            inputMethodManager().hideSoftInputFromWindow(editText.getWindowToken(), 0);
            focusChanges.onNext(false);
        }
        if (endAction != null) {
            endAction.run();
        }
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
