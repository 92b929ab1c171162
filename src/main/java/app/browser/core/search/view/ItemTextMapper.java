/*
 * Turns a SearchTextChange event into its text as a String; a null event or null text throws here,
 * so nulls must be removed earlier in the chain.
 */
package app.browser.core.search.view;

import app.input.text.events.SearchTextChange;

import rx.functions.Func1;

public final class ItemTextMapper implements Func1 {
    public static final ItemTextMapper INSTANCE = new ItemTextMapper();

    @Override
    public final Object call(Object obj) {
        SearchTextChange textChange = (SearchTextChange) obj;

        return textChange.text.toString();
    }
}
