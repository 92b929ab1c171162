/*
 * Supplies a browsing mode adapter listener that accepts item clicks and discards both the
 * position and the view.
 */
package app.settings.preferences;

import android.view.View;

import com.ixvolix.unseenbasic.settings.browsingmode.BrowsingModeAdapter;

/**
 * A {@link BrowsingModeAdapter.ItemClickListener} that ignores clicks.
 */
public final class BrowsingModeNoopSelectListener implements BrowsingModeAdapter.ItemClickListener {
  /**
   * The class has no fields, so one shared instance serves every caller.
   */
  public static final BrowsingModeNoopSelectListener INSTANCE = new BrowsingModeNoopSelectListener();

  @Override
  public final void onItemClick(int position, View view) {
    // no-op
  }
}
