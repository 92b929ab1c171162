package app.base.core.data.article;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import m.f_2;

/**
 * Loads one article by its URL (bound to ArticleCache).
 */
public interface ArticleRepository {
    f_2<WebArticle> loadArticle(String url);
}
