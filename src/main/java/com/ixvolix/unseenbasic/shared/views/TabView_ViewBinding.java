/*
 * Looks up the tab_view_icon and tab_view_text views under a source view, casts them, and stores
 * them in a TabView's tabIcon and text fields; unbind nulls both fields again.
 */
package com.ixvolix.unseenbasic.shared.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolix.unseenbasic.R;

public class TabView_ViewBinding implements Unbinder {
  public TabView target;

  @UiThread
  public TabView_ViewBinding(TabView target, View source) {
    this.target = target;

    target.tabIcon = Utils.castView(Utils.findRequiredView(source, R.id.tab_view_icon, "field 'tabIcon'"), R.id.tab_view_icon, "field 'tabIcon'", ImageView.class);
    target.text = Utils.castView(Utils.findRequiredView(source, R.id.tab_view_text, "field 'text'"), R.id.tab_view_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TabView target = this.target;
    // Unbinding works only once, because target is cleared just below and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIcon = null;
    target.text = null;
  }
}
