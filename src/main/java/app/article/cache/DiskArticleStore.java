/*
 * Wraps a parcel-based disk cache so that each read and write runs lazily inside
 * Observable.fromCallable, one task object per call, with the tasks reaching the cache through the
 * public field.
 */
package app.article.cache;

import android.app.Application;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import parcelcache.ParcelDiskCache;

import java.io.IOException;

import rx.Observable;

import timber.log.Timber;

/**
 * Stores articles in a ParcelDiskCache built from the application and WebArticle's class details.
 */
public class DiskArticleStore implements ArticleStore {

  public ParcelDiskCache<WebArticle> cache;

  public DiskArticleStore(Application application) {
    try {

      ClassLoader classLoader = WebArticle.class.getClassLoader();
      String className = WebArticle.class.getName();
      cache = new ParcelDiskCache<>(application, classLoader, className, 31457280L);

    } catch (IOException e) {
      Timber.e(e.getMessage());
    }
  }

  @Override
  public Observable<WebArticle> loadArticle(String url) {
    // fromCallable defers the disk read until subscription and emits whatever the task returns,
    // including null on a miss.
    return Observable.fromCallable(new ArticleFetchTask(this, url));
  }

  @Override
  public Observable<WebArticle> saveArticle(WebArticle article) {
    return Observable.fromCallable(new ArticleSaveTask(this, article));
  }

}
