package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.functions.Func1;

/**
 * On any error, passes it to n.a.a.c and yields a Website built from the search URL.
 */
public final class FallbackWebsiteMapper implements Func1<Throwable, Website> {

  public final String url;

  public FallbackWebsiteMapper(String url) {
    this.url = url;
  }

  @Override public Website call(Throwable throwable) {
    n.a.a.c(throwable);

    return new Website(url);
  }

}
