/*
 * Declares the single lookup that turns a link into an Observable article.
 */
package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.Observable;

public interface ArticleLoader {
  Observable<WebArticle> loadArticle(String href);
}
