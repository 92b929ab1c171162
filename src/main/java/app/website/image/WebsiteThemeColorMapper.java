/*
 * Picks a theme color for a website and saves it in the local store under the URL's host. The
 * website's own color is tried first, then the remote store's; -1 means none.
 */
package app.website.image;

import android.net.Uri;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.Observable;
import rx.functions.Func1;

public final class WebsiteThemeColorMapper implements Func1<Website, Observable> {

  public final WebsiteRepository repository;

  public WebsiteThemeColorMapper(WebsiteRepository repository) {
    this.repository = repository;
  }

  @Override public Observable call(Website website) {
    if (website != null) {
      int color;
      if (website.themeColor() != -1) {
        color = website.themeColor();

        return repository.localStore.saveThemeColor(Uri.parse(website.url).getHost(), color);
      }

      // color takes the remote pair's second value and is saved only when it is not -1.
      if((color = (Integer) repository.remoteStore.getThemeColor(website).second) != -1) {

        return repository.localStore.saveThemeColor(Uri.parse(website.url).getHost(), color);
      }
    }

    // A null website, or no color from either source, yields an empty Observable.
    return Observable.empty();
  }

}
