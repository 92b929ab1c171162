package app.input.text.events;

/**
 * A change of the search field's text: the text after the change.
 */
public final class SearchTextChange {
    public final CharSequence text;

    public SearchTextChange(CharSequence text) {
        this.text = text;
    }
}
