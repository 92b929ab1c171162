package app.valvavex.history;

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
  public final void a(Object cursor) {
    owner.getRefreshing().setValue(false);
  }
}
