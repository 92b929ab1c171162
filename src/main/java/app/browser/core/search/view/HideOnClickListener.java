package app.browser.core.search.view;

import android.view.View;
import android.widget.EditText;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.search.view.MaterialSearchView;

public final class HideOnClickListener implements View.OnClickListener {
    public final MaterialSearchView view;

    public HideOnClickListener(MaterialSearchView view) {
        this.view = view;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        EditText editText = view.findViewById(R.id.msvEditText);

        // Focus is requested only when the edit text lacks it, so repeated clicks do not call
        // gainFocus again.
        if (!editText.hasFocus()) {
            view.gainFocus();
        }
    }
}
