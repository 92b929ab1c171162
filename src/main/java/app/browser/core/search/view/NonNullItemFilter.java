package app.browser.core.search.view;

import app.input.text.events.SearchTextChange;

import rx.functions.Func1;

/**
 * Passes only non-null SearchTextChange values, because ItemTextMapper throws on a null one.
 */
public final class NonNullItemFilter implements Func1 {
    public static final NonNullItemFilter INSTANCE = new NonNullItemFilter();

    @Override
    public final Object call(Object obj) {
        SearchTextChange textChange = (SearchTextChange) obj;

        return textChange != null;
    }
}
