/*
 * Builds a new ArticleCache on each get() call, taking a fresh store from each provider, with the
 * remote store passed first to match ArticleCache's constructor.
 */
package app.article.cache;

import javax.inject.Provider;

public final class ArticleCacheProvider implements Provider<ArticleCache> {
  public final Provider<ArticleStore> remoteProvider;
  public final Provider<ArticleStore> localProvider;

  public ArticleCacheProvider(Provider<ArticleStore> remoteProvider, Provider<ArticleStore> localProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
  }

  @Override
  public ArticleCache get() {
    return new ArticleCache(remoteProvider.get(), localProvider.get());
  }
}
