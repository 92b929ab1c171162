/*
 * Writes one article into the disk cache under its url field and returns it, so DiskArticleStore
 * can wrap the write in an Observable.
 */
package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import java.util.concurrent.Callable;

public final class ArticleSaveTask implements Callable<WebArticle> {

  public final DiskArticleStore source;
  public final WebArticle article;

  public ArticleSaveTask(DiskArticleStore source, WebArticle article) {
    this.source = source;
    this.article = article;
  }

  @Override public WebArticle call() {
    // Any exception is swallowed, so the caller still receives the article even when nothing was
    // stored.
    try {
      source.cache.put(article.url, article);
    } catch (Exception e) {
      // Fail Silently
    }
    return article;
  }
}
