package app.article.remote;

import androidx.core.util.Pair;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.functions.Func1;

import m.f_2;
import m.s.e.i_2;

/**
 * Turns the pair's second value into a WebArticle, or an i_2 holding null.
 */
public final class ArticleMapper implements Func1<Pair, f_2<WebArticle>> {

  public static final ArticleMapper instance = new ArticleMapper();

  @Override
  public f_2<WebArticle> call(Pair urlAndArticle) {
    final Object article = urlAndArticle.second;
    if (article != null) {
      // A payload of any other type throws ClassCastException here.
      return new i_2<>(WebArticle.fromArticle((b.e.a.a.a) article));
    }
    return new i_2<>(null);
  }
}
