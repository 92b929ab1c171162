package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.functions.Func1;

import m.f_2;
import m.s.e.i_2;

/**
 * Saves an article to the local store; a null article is never saved.
 */
public final class ArticleSaveMapper implements Func1<WebArticle, f_2<WebArticle>> {

  public final ArticleCache cache;

  public ArticleSaveMapper(ArticleCache cache) {
    this.cache = cache;
  }

  @Override public f_2<WebArticle> call(WebArticle article) {
    // Null becomes an i_2 holding null, so a failed remote load flows on unchanged.
    return article != null ? cache.localStore.saveArticle(article) : new i_2<>(null);
  }
}
