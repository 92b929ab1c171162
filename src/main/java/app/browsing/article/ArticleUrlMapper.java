package app.browsing.article;

import app.browsing.BrowsingModeNavigator;

/**
 * Stateless mapping, so one shared instance serves all callers. Each string is delegated to
 * BrowsingModeNavigator.resolve.
 */
public final class ArticleUrlMapper implements m.r.e_2 {
    public static final ArticleUrlMapper INSTANCE = new ArticleUrlMapper();

    @Override
    public final Object a(Object url) {
        return BrowsingModeNavigator.resolve((String) url);
    }
}
