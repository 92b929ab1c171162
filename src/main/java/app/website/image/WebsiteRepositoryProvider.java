/*
 * Creates a new WebsiteRepository on each get(), pulling one instance from each of the four
 * providers.
 */
package app.website.image;

import android.app.Application;

import app.browser.core.data.history.HistoryRepository;

import app.website.image.store.WebsiteStore;

import javax.inject.Provider;

public final class WebsiteRepositoryProvider implements Provider<WebsiteRepository> {
  public final Provider<Application> application;
  public final Provider<WebsiteStore> localStore;
  public final Provider<WebsiteStore> remoteStore;
  public final Provider<HistoryRepository> database;

  public WebsiteRepositoryProvider(
      Provider<Application> application, Provider<WebsiteStore> localStore, Provider<WebsiteStore> remoteStore
      , Provider<HistoryRepository> database ) {
    this.application = application;
    this.localStore = localStore;
    this.remoteStore = remoteStore;
    this.database = database;
  }

  @Override
  public WebsiteRepository get() {
    // Arguments follow the repository constructor's order: application, local, remote, database.
    // Swapping the two WebsiteStore providers would still compile but would invert which store
    // acts as local.
    return new WebsiteRepository(
        application.get(), localStore.get(), remoteStore.get(), database.get());
  }
}
