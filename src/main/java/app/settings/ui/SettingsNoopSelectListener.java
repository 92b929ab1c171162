/*
 * Supplies a settings adapter listener that accepts item clicks and discards both the position and
 * the view.
 */
package app.settings.ui;

import android.view.View;

import com.ixvolix.unseenbasic.settings.SettingsGroupAdapter;

/**
 * A {@link SettingsGroupAdapter.ItemClickListener} that ignores clicks.
 */
public final class SettingsNoopSelectListener implements SettingsGroupAdapter.ItemClickListener {
  /**
   * The class has no fields, so one shared instance serves every caller.
   */
  public static final SettingsNoopSelectListener INSTANCE = new SettingsNoopSelectListener();

  @Override
  public final void onItemClick(int pos, View v) {
    // no-op
  }
}
