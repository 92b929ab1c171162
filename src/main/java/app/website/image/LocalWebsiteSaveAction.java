/*
 * Writes a website into the repository's local store and subscribes at once; LocalWebsiteFilter
 * upstream keeps null out.
 */
package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.functions.Action1;

public final class LocalWebsiteSaveAction implements Action1<Website> {

  public final WebsiteRepository repository;

  public LocalWebsiteSaveAction(WebsiteRepository repository) {
    this.repository = repository;
  }

  @Override public void call(Website website) {
    repository.localStore.saveWebsite(website).subscribe();
  }
}
