/*
 * Finds the fab view under a source view and gives it a debouncing click listener that calls the
 * activity's onFabClick; unbind takes that listener off again.
 */
package com.ixvolix.unseenbasic.tabs.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolix.unseenbasic.R;

public final class TabsActivity_ViewBinding implements Unbinder {
  public TabsActivity target;

  /**
   * Kept so unbind can reach the view and remove its listener.
   */
  public View fabView;

  @UiThread
  public TabsActivity_ViewBinding(TabsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClick'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the captured constructor argument, not the field, so nulling target alone
        // would not stop clicks; unbind must also clear the listener.
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
