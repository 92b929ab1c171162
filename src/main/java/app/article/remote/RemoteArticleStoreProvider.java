package app.article.remote;

import android.app.Application;

import javax.inject.Provider;

/**
 * Each get() builds a new store, and with it a new c_2 cache.
 */
public final class RemoteArticleStoreProvider implements Provider<RemoteArticleStore> {
  public final Provider<Application> application;

  public RemoteArticleStoreProvider(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public RemoteArticleStore get() {
    return new RemoteArticleStore(application.get());
  }
}
