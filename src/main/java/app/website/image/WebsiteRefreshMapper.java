package app.website.image;

import app.website.image.model.HostColor;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Starts a background filter and theme-color update when the stored color is -1.
 */
public final class WebsiteRefreshMapper implements Func1<HostColor, HostColor> {

  public final WebsiteRepository repository;
  public final String url;

  public WebsiteRefreshMapper(WebsiteRepository repository, String url) {
    this.repository = repository;
    this.url = url;
  }

  /**
   * Returns the color unchanged, so the caller still sees -1 this time. A null color throws.
   */
  @Override public HostColor call(HostColor color) {
    // If No Color is Stored, Search Websites to Force an Update
    if (color.value == -1) {
      repository
          .filterWebsites(url)
          .observeOn(Schedulers.io())
          // Update Website Color
          .flatMap((Func1) new WebsiteThemeColorMapper(repository))
          .subscribe();

    }

    return color;
  }

}
