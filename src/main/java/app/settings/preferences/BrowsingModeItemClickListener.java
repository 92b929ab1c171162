package app.settings.preferences;

import android.view.View;

import com.ixvolix.unseenbasic.settings.browsingmode.BrowsingModeAdapter;

/**
 * Forwards a click on a browsing mode item view to the adapter's listener.
 */
public final class BrowsingModeItemClickListener implements android.view.View.OnClickListener {

  public final BrowsingModeAdapter adapter;
  public final BrowsingModeAdapter.BrowsingModeViewHolder holder;

  public BrowsingModeItemClickListener(BrowsingModeAdapter adapter, BrowsingModeAdapter.BrowsingModeViewHolder itemViewHolder) {
    this.adapter = adapter;
    this.holder = itemViewHolder;
  }

  @Override
  public final void onClick(View v) {
    // Only forwards when getAdapterPosition() is not -1. The forwarded position comes from a second call, not
    // from the checked one.
    if (holder.getAdapterPosition() != -1) {
      adapter.itemClickListener.onItemClick(holder.getAdapterPosition(), holder.itemView);
    }
  }
}
