package app.base.core.data.article;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.Observable;

/**
 * Loads one article by its URL (bound to ArticleCache).
 */
public interface ArticleRepository {
    Observable<WebArticle> loadArticle(String url);
}
