package app.settings.ui;

import android.view.View;

import com.ixvolix.unseenbasic.settings.SettingsGroupAdapter;

/**
 * Forwards a click on a settings item view to the adapter's listener.
 */
public final class SettingsItemClickListener implements android.view.View.OnClickListener {

  public final SettingsGroupAdapter adapter;
  public final SettingsGroupAdapter.SettingsItemViewHolder holder;

  public SettingsItemClickListener(SettingsGroupAdapter adapter, SettingsGroupAdapter.SettingsItemViewHolder itemViewHolder) {
    this.adapter = adapter;
    this.holder = itemViewHolder;
  }

  @Override
  public final void onClick(View v) {
    // Only forwards when getAdapterPosition() is not -1. The position passed on comes from a second call, not
    // the checked one.
    if (holder.getAdapterPosition() != -1) {
      adapter.listener.onItemClick(holder.getAdapterPosition(), holder.itemView);
    }
  }
}
