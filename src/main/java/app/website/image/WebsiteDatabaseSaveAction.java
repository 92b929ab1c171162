package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import m.r.b_2;

/**
 * Writes a website to the database; null is skipped.
 */
public final class WebsiteDatabaseSaveAction implements b_2<Website> {

  public final WebsiteRepository repository;

  public WebsiteDatabaseSaveAction(WebsiteRepository repository) {
    this.repository = repository;
  }

  @Override public void a(Website website) {
    if (website != null) {
      repository.database.saveWebsite(website).v();
    }
  }

}
