package app.input.text.events;

/**
 * A change of the search field's text: the text after the change.
 */
public final class SearchHistoryEntry {
    public final CharSequence text;

    public SearchHistoryEntry(CharSequence text) {
        this.text = text;
    }
}
