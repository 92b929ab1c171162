/*
 * Converts the extractor's pair into an Observable of WebArticle, for use in
 * ExtractingArticleStore's flatMap.
 */
package app.article.remote;

import androidx.core.util.Pair;

import articleextraction.ExtractedArticle;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns the pair's second value into a WebArticle, or an Observable of null.
 */
public final class ArticleMapper implements Func1<Pair, Observable<WebArticle>> {

  public static final ArticleMapper instance = new ArticleMapper();

  @Override
  public Observable<WebArticle> call(Pair urlAndArticle) {
    // A null second value becomes Observable.just(null), so the empty result reaches the cache
    // layer as a null item rather than an error.
    final Object article = urlAndArticle.second;
    if (article != null) {
      // The cast expects an ExtractedArticle; any other type throws ClassCastException into the
      // stream.
      return Observable.just(WebArticle.fromArticle((ExtractedArticle) article));
    }
    return Observable.just(null);
  }
}
