package app.browser.core.search.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixvolix.unseenbasic.search.view.MaterialSearchView;

public final class EditorSearchListener implements TextView.OnEditorActionListener {
    public final MaterialSearchView view;

    public EditorSearchListener(MaterialSearchView view) {
        this.view = view;
    }

    /**
     * Called when an action is being performed.
     *
     * @param textView The view the action came from.
     * @param actionId The actionId
     * @param keyEvent The key event.
     * @return Whether this event is consumed.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The search key opens the current URL and consumes the event. Other actions return false
        // so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            view.openUrl(view.getUrl());

            return true;
        }

        return false;
    }
}
