package app.valvavex.history;

import android.database.Cursor;

import m.r.b_2;

/**
 * Clears the owning view model's refreshing flag once a cursor arrives.
 */
public final class LoadingResetConsumer implements b_2 {

  public final HistoryViewModel owner;

  public LoadingResetConsumer(HistoryViewModel owner) {
    this.owner = owner;
  }

  @Override
  public final void a(Object value) {
    HistoryViewModel owner = this.owner;
    // A value that is not a Cursor fails this cast; the cursor itself is never read.
    value = ((Cursor) value);
    owner.getRefreshing().setValue(false);
  }
}
