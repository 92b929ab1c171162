package app.website.image;

import com.ixvolix.unseenbasic.data.website.model.Website;

import m.r.e_2;

/**
 * Lets only non-null websites through.
 */
public final class WebsiteExistsFilter implements e_2<Website, Boolean> {

  public static final WebsiteExistsFilter instance = new WebsiteExistsFilter();

  @Override public Boolean a(Website website) {
    return website != null;
  }
}
