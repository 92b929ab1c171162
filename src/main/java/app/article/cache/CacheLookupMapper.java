package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.functions.Func1;

import m.f_2;
import m.s.e.i_2;

/**
 * Treats a null local result as a miss and falls back to the remote store.
 */
public final class CacheLookupMapper implements Func1<WebArticle, f_2<WebArticle>>  {

  public final ArticleCache cache;
  public final String url;

  public CacheLookupMapper(ArticleCache cache, String url) {
    this.cache = cache;
    this.url = url;
  }

  @Override
  public f_2<WebArticle> call(WebArticle article) {
    // On a miss, the remote result is written to the local store before it is returned.
    if (article == null) {
      n.a.a.a("Cache miss for %s", url);

      return cache.remoteStore
          .loadArticle(url)
          .n(new ArticleSaveMapper(cache));
    }

    // On a hit, the remote store is never touched.
    n.a.a.a("Cache hit for %s", url);
    return new i_2<>(article);
  }
}
