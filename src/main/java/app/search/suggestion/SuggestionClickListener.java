/*
 * Forwards a click on a suggestion row to the adapter's clicks subject, emitting the item found at
 * the row's current adapter position.
 */
package app.search.suggestion;

import android.view.View;

import com.ixvolix.unseenbasic.search.suggestion.SuggestionAdapter;

import rx.subjects.Subject;

public final class SuggestionClickListener implements View.OnClickListener {
    public final SuggestionAdapter.SuggestionItemHolder holder;
    public final SuggestionAdapter adapter;

    public SuggestionClickListener(SuggestionAdapter.SuggestionItemHolder holder, SuggestionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();

        // A position of -1 (RecyclerView.NO_POSITION) means the holder has no current adapter
        // position, so the click is ignored instead of indexing the list with it.
        if (position != -1) {
            Subject subject = adapter.clicks;
            Object item = adapter.suggestions.get(position);

            subject.onNext(item);
        }
    }
}
