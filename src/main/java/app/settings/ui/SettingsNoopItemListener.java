/*
 * Gives settings adapters a listener whose onItemClick does nothing, so a click on a settings item
 * has no effect.
 */
package app.settings.ui;

import android.view.View;

import com.ixvolix.unseenbasic.settings.SettingsGroupAdapter;

/**
 * A {@link SettingsGroupAdapter.ItemClickListener} that ignores clicks.
 */
public final class SettingsNoopItemListener implements SettingsGroupAdapter.ItemClickListener {
  /**
   * A single shared instance is enough because the class holds no state.
   */
  public static final SettingsNoopItemListener INSTANCE = new SettingsNoopItemListener();

  @Override
  public final void onItemClick(int pos, View v) {
    // no-op
  }
}
