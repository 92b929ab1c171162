package app.valvavex.history;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.functions.Func1;

/**
 * Passes each website to the owning view model's history repository.
 */
public final class WebsiteMapper implements Func1<Object, rx.Observable<Website>> {

  public final HistoryViewModel owner;

  public WebsiteMapper(HistoryViewModel owner) {
    // Reads the repository from the owner on every call, so the current field value is used. A
    // non-Website value fails the cast.
    this.owner = owner;
  }

  @Override
  public final rx.Observable<Website> call(Object website) {
    return owner.historyRepository.deleteWebsite((Website) website);
  }
}
