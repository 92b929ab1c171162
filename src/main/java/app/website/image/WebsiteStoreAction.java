/*
 * Saves a remote website to both the local store and the history database, subscribing to each
 * save separately; RemoteWebsiteFilter upstream excludes null.
 */
package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.functions.Action1;

public final class WebsiteStoreAction implements Action1<Website> {

  public final WebsiteRepository repository;

  public WebsiteStoreAction(WebsiteRepository repository) {
    this.repository = repository;
  }

  @Override public void call(Website website) {
    repository.localStore.saveWebsite(website).subscribe();
    repository.database.saveWebsite(website).subscribe();
  }
}
