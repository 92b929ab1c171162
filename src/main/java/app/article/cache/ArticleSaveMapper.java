package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.Observable;
import rx.functions.Func1;

/**
 * Saves an article to the local store; a null article is never saved.
 */
public final class ArticleSaveMapper implements Func1<WebArticle, Observable<WebArticle>> {

  public final ArticleCache cache;

  public ArticleSaveMapper(ArticleCache cache) {
    this.cache = cache;
  }

  @Override public Observable<WebArticle> call(WebArticle article) {
    // Null becomes Observable.just(null), so a failed remote load flows on unchanged.
    return article != null ? cache.localStore.saveArticle(article) : Observable.just(null);
  }
}
