/*
 * Loads an article by extracting the URL's page, mapping the result to a WebArticle and stripping
 * empty elements.
 */
package app.article.remote;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import app.article.cache.ArticleStore;
import app.extraction.ExtractFunction;

import rx.Observable;

public class ExtractingArticleStore implements ArticleStore {

  @Override
  public Observable<WebArticle> loadArticle(String url) {
    return Observable.just(url)
        .map(ExtractFunction.instance)
        .flatMap(ArticleMapper.instance)
        .map(ArticleStripper.instance);
  }

  @Override
  public Observable<WebArticle> saveArticle(WebArticle article) {
      // Saving emits no item and completes at once; nothing is written.
      return Observable.empty();
  }
}
