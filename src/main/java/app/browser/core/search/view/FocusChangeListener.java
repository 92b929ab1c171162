package app.browser.core.search.view;

import android.view.View;

import com.ixvolix.unseenbasic.search.view.MaterialSearchView;

/**
 * Copies the edit field's focus state onto the search view. Gaining focus calls gainFocus, and
 * losing it calls loseFocus with null.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final MaterialSearchView view;

    public FocusChangeListener(MaterialSearchView view) {
        this.view = view;
    }

    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.gainFocus();
        } else {
            view.loseFocus(null);
        }
    }
}
