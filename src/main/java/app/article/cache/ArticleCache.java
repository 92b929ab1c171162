/*
 * Serves an article by URL from the local store first, handing each local result to
 * CacheLookupMapper, which falls back to the remote store on a null result.
 */
package app.article.cache;

import app.base.core.data.article.ArticleRepository;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.Observable;

public class ArticleCache implements ArticleLoader, ArticleRepository {
  public final ArticleStore localStore;
  public final ArticleStore remoteStore;

  /**
   * Takes the remote store first and the local store second, the reverse of the field order.
   */
  public ArticleCache(ArticleStore remoteStore,
               ArticleStore localStore) {
    this.remoteStore = remoteStore;
    this.localStore = localStore;
  }

  @Override
  public Observable<WebArticle> loadArticle(String url) {
    return localStore
        .loadArticle(url)
        .flatMap(new CacheLookupMapper(this, url));
  }
}
