package app.website.image;

import app.website.image.model.WebsiteCount;

import m.r.e_2;

import rx.schedulers.Schedulers;

/**
 * Starts a background filter and theme-color update when a count is -1.
 */
public final class WebsiteRefreshMapper implements e_2<WebsiteCount, WebsiteCount> {

  public final WebsiteRepository repository;
  public final String url;

  public WebsiteRefreshMapper(WebsiteRepository repository, String url) {
    this.repository = repository;
    this.url = url;
  }

  /**
   * Returns the count unchanged, so the caller still sees -1 this time. A null count throws.
   */
  @Override public WebsiteCount a(WebsiteCount count) {
    // If Count is Empty, Search Websites to Force an Update
    if (count.value == -1) {
      repository
          .filterWebsites(url)
          .r(Schedulers.io())
          // Update Website Color
          .n((e_2) new WebsiteThemeColorMapper(repository))
          .v();

    }

    return count;
  }

}
