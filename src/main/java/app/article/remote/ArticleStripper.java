/*
 * Removes, in place, every element of an article whose text is empty, and passes null through
 * untouched.
 */
package app.article.remote;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import java.util.Iterator;

import rx.functions.Func1;

import org.jsoup.nodes.Element;

public final class ArticleStripper implements Func1<WebArticle, WebArticle> {

  public static final ArticleStripper instance = new ArticleStripper();

  @Override
  public WebArticle call(WebArticle article) {
    if (article != null) {
      // An explicit Iterator lets remove() drop elements during the walk without a
      // ConcurrentModificationException.
      final Iterator<Element> iterator = article.elements.iterator();
      while (iterator.hasNext()) {
        if (iterator.next().text().isEmpty()) {
          iterator.remove();
        }
      }
    }
    return article;
  }
}
