/*
 * Writes a non-null website into the history database and subscribes at once; searchWebsites runs
 * it on database lookup results.
 */
package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.functions.Action1;

public final class WebsiteDatabaseSaveAction implements Action1<Website> {

  public final WebsiteRepository repository;

  public WebsiteDatabaseSaveAction(WebsiteRepository repository) {
    this.repository = repository;
  }

  @Override public void call(Website website) {
    if (website != null) {
      repository.database.saveWebsite(website).subscribe();
    }
  }

}
