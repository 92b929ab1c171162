package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import m.f_2;

/**
 * An article source that can both load and save.
 */
public interface ArticleStore {
  f_2<WebArticle> loadArticle(String href);
  f_2<WebArticle> saveArticle(WebArticle article);
}
