package app.article.remote;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import app.article.cache.ArticleStore;
import app.extraction.ExtractFunction;

import m.f_2;
import m.s.a.c_2;
import m.s.e.i_2;

/**
 * Builds articles from the URL instead of reading them, and never stores anything.
 */
public class ExtractingArticleStore implements ArticleStore {

  @Override
  public f_2<WebArticle> loadArticle(String url) {
    // Order matters: extract, then map to WebArticle, then strip empty elements; both later steps
    // accept null.
    return new i_2<>(url)
        .q(ExtractFunction.instance)
        .n(ArticleMapper.instance)
        .q(ArticleStripper.instance);
  }

  @Override
  public f_2<WebArticle> saveArticle(WebArticle article) {
      // The raw cast is unchecked; it lets the shared c_2.l be returned under this type.
      return (f_2<WebArticle>) (f_2) c_2.l;
  }
}
