/*
 * Decides whether the article the local store returned is a hit or a miss: a hit is re-emitted
 * unchanged, and a miss starts a remote load whose result ArticleSaveMapper writes back locally.
 */
package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public final class CacheLookupMapper implements Func1<WebArticle, Observable<WebArticle>>  {

  public final ArticleCache cache;
  public final String url;

  public CacheLookupMapper(ArticleCache cache, String url) {
    this.cache = cache;
    this.url = url;
  }

  @Override
  public Observable<WebArticle> call(WebArticle article) {
    // Null marks a miss, and ArticleFetchTask also returns null whenever its disk read throws.
    if (article == null) {
      Timber.d("Cache miss for %s", url);

      return cache.remoteStore
          .loadArticle(url)
          .flatMap(new ArticleSaveMapper(cache));
    }

    Timber.d("Cache hit for %s", url);
    return Observable.just(article);
  }
}
