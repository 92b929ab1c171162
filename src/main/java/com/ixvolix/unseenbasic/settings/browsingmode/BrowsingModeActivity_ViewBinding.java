/*
 * Fills the toolbar, list and coordinator-layout fields of a BrowsingModeActivity by looking each
 * id up in the given source view. Utils checks that each view exists and has the expected type,
 * naming the field in any error. unbind sets those three fields back to null and releases the
 * target, so it works only once.
 */
package com.ixvolix.unseenbasic.settings.browsingmode;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolix.unseenbasic.R;

public class BrowsingModeActivity_ViewBinding implements Unbinder {
    public BrowsingModeActivity target;

    public BrowsingModeActivity_ViewBinding(BrowsingModeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.browsingModeListView = Utils.castView(Utils.findRequiredView(source, R.id.browsing_mode_list_view, "field 'browsingModeListView'"), R.id.browsing_mode_list_view, "field 'browsingModeListView'", RecyclerView.class);
        target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'"), R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        BrowsingModeActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.browsingModeListView = null;
        target.coordinatorLayout = null;
    }
}
