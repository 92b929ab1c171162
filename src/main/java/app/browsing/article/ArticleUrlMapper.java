/*
 * Stateless Func1 that casts each emitted item to a String URL and returns what
 * BrowsingModeNavigator.resolve gives for it. One shared INSTANCE serves all callers.
 */
package app.browsing.article;

import app.browsing.BrowsingModeNavigator;
import rx.functions.Func1;

public final class ArticleUrlMapper implements Func1 {
    public static final ArticleUrlMapper INSTANCE = new ArticleUrlMapper();

    @Override
    public final Object call(Object url) {
        return BrowsingModeNavigator.resolve((String) url);
    }
}
