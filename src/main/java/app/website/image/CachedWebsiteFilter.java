/*
 * Predicate accepting any non-null website, which searchWebsites passes to first() to pick the
 * earliest hit.
 */
package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.functions.Func1;

public final class CachedWebsiteFilter implements Func1<Website, Boolean> {

  public static final CachedWebsiteFilter instance = new CachedWebsiteFilter();

  @Override public Boolean call(Website website) {
    return website != null;
  }

}
