/*
 * Declares the load and save pair that DiskArticleStore and ExtractingArticleStore implement as
 * Observables.
 */
package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.Observable;

public interface ArticleStore {
  Observable<WebArticle> loadArticle(String href);
  Observable<WebArticle> saveArticle(WebArticle article);
}
