package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.functions.Func1;

import timber.log.Timber;

/**
 * On any error, passes it to Timber.e and yields a Website built from the filter query.
 */
public final class ErrorWebsiteMapper implements Func1<Throwable, Website> {

  public final String url;

  public ErrorWebsiteMapper(String url) {
    this.url = url;
  }

  @Override public Website call(Throwable throwable) {
    Timber.e(throwable);

    return new Website(url);
  }

}
