package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import m.r.b_2;

/**
 * Writes to the local store only; it has no null check, so LocalWebsiteFilter must run first.
 */
public final class LocalWebsiteSaveAction implements b_2<Website> {

  public final WebsiteRepository repository;

  public LocalWebsiteSaveAction(WebsiteRepository repository) {
    this.repository = repository;
  }

  @Override public void a(Website website) {
    repository.localStore.saveWebsite(website).v();
  }
}
