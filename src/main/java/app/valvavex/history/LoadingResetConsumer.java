package app.valvavex.history;

import rx.functions.Action1;

/**
 * Clears the owning view model's refreshing flag once a cursor arrives.
 */
public final class LoadingResetConsumer implements Action1 {

  public final HistoryViewModel owner;

  public LoadingResetConsumer(HistoryViewModel owner) {
    this.owner = owner;
  }

  @Override
  public final void call(Object cursor) {
    owner.getRefreshing().setValue(false);
  }
}
