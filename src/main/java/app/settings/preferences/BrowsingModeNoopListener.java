/*
 * Gives browsing mode adapters a listener whose onItemClick does nothing, so a click on an item
 * has no effect.
 */
package app.settings.preferences;

import android.view.View;

import com.ixvolix.unseenbasic.settings.browsingmode.BrowsingModeAdapter;

/**
 * A {@link BrowsingModeAdapter.ItemClickListener} that ignores clicks.
 */
public final class BrowsingModeNoopListener implements BrowsingModeAdapter.ItemClickListener {
  /**
   * A single shared instance is enough because the class holds no state.
   */
  public static final BrowsingModeNoopListener INSTANCE = new BrowsingModeNoopListener();

  @Override
  public final void onItemClick(int position, View view) {
    // no-op
  }
}
