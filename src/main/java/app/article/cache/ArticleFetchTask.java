package app.article.cache;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import java.util.concurrent.Callable;

/**
 * Reads one article from the disk cache, keyed by the trimmed URL.
 */
public final class ArticleFetchTask implements Callable<WebArticle> {

  public final DiskArticleStore source;
  public final String url;

  public ArticleFetchTask(DiskArticleStore source, String url) {
    this.source = source;
    this.url = url;
  }

  @Override public WebArticle call() {
    // Any exception, including a null URL or a cache that never got built, yields null, which
    // callers treat as a miss.
    try {
      return source.cache.get(url.trim());
    } catch (Exception e) {
      return null;
    }
  }

}
