/*
 * Non-null predicate that filterWebsites uses to drop null remote results before they are saved
 * locally.
 */
package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.functions.Func1;

public final class LocalWebsiteFilter implements Func1<Website, Boolean> {

  public static final LocalWebsiteFilter instance = new LocalWebsiteFilter();

  @Override public Boolean call(Website website) {
    return website != null;
  }

}
