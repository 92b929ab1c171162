package app.article.cache;

import android.app.Application;

import javax.inject.Provider;

/**
 * Each get() builds a new store, and with it a new disk cache.
 */
public final class DiskArticleStoreProvider implements Provider<DiskArticleStore> {
  public final Provider<Application> application;

  public DiskArticleStoreProvider(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public DiskArticleStore get() {
    return new DiskArticleStore(application.get());
  }
}
