package app.browser.core.search.view;

import android.view.View;

import com.ixvolix.unseenbasic.search.view.MaterialSearchView;

public final class ContainerClickListener implements View.OnClickListener {
    public final MaterialSearchView view;

    public ContainerClickListener(MaterialSearchView view) {
        this.view = view;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // Redirects the container's click to the search view itself, so the view's own registered
        // click listener runs.
        view.performClick();
    }
}
