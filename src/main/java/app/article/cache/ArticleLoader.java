package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import m.f_2;

/**
 * Loads one article by its URL.
 */
public interface ArticleLoader {
  f_2<WebArticle> loadArticle(String href);
}
