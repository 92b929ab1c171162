/*
 * Resolves website records and host colors by trying a local store, then the history database,
 * then a remote store, writing finds back to other tiers. Search and filter both take the first
 * non-null website, log any error and return a bare Website built from the URL instead.
 * getHostColor blocks on the stored color and, when it is -1, starts a background theme-color
 * update.
 */
package app.website.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import app.browser.core.data.history.HistoryRepository;

import app.website.image.model.HostColor;
import app.website.image.store.WebsiteStore;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class WebsiteRepository implements WebsiteStyleSource {

  public final WebsiteStore remoteStore;
  public final WebsiteStore localStore;
  public final HistoryRepository database;

  public WebsiteRepository(Application application, WebsiteStore local, WebsiteStore remote, HistoryRepository database) {
    application.getApplicationContext();

    this.remoteStore = remote;
    this.localStore = local;
    this.database = database;
  }

  @Override
  public Pair<Drawable, Integer> getDrawableWithColor(Website website) {
    return remoteStore.getDrawableWithColor(website);
  }

  @Override
  public Pair<Bitmap, Integer> getBitmapWithColor(Website website) {
    return remoteStore.getBitmapWithColor(website);
  }

  // Website Search

  @Override
  public Observable<Website> searchWebsites(String url) {
    // concat subscribes to each source only after the previous one completes, so a local hit stops
    // the database and remote queries. If all three finish empty, first() raises
    // NoSuchElementException, which onErrorReturn turns into new Website(url).
    return Observable.concat(

        // Write to Database if Website Exists
        localStore.searchWebsites(url)
            .doOnNext(new WebsiteSaveAction(this)),

        // Database Lookup
        database.getWebsite(new Website(url))
            .doOnNext(new WebsiteDatabaseSaveAction(this)),

        // Remote Store
        remoteStore.searchWebsites(url)
            .filter(RemoteWebsiteFilter.instance)
            .doOnNext(new WebsiteStoreAction(this))

    // Only Non-Null Websites
    ).first(CachedWebsiteFilter.instance)
        // Add Logging
        .doOnError(Timber::e)
        .onErrorReturn(new FallbackWebsiteMapper(url))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  // Host Color - Search Websites if None is Stored

  @Override public int getHostColor(String url) {
    // The Color Stored for the URL's Host
    final Observable<HostColor> hostColor = localStore.readHostColor(url)
        .map(new WebsiteRefreshMapper(this, url));

    // Blocks the caller until the local store emits, and an empty read throws here. A -1 value
    // comes back as is while the refresh runs.
    return hostColor.toBlocking().first().value;
  }

  // Website Filter

  @Override
  public Observable<Website> filterWebsites(String query) {
    // Unlike searchWebsites, only remote finds are written back, and only to the local store.
    return Observable.concat(
        localStore.searchWebsites(query),
        database.getWebsite(new Website(query)),
        remoteStore.searchWebsites(query)
            .filter(LocalWebsiteFilter.instance)
              .doOnNext(new LocalWebsiteSaveAction(this))
    )
    .first(WebsiteExistsFilter.instance)
    .doOnError(Timber::e)
    .onErrorReturn(new ErrorWebsiteMapper(query))
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread());
  }

}
