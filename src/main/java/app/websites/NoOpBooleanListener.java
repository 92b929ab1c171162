/*
 * Shared load callback that ignores the loaded flag, for ArticleLoader callers that need no
 * reaction to the result.
 */
package app.websites;

import app.browsing.article.ArticleLoader;

public final class NoOpBooleanListener implements ArticleLoader.LoadCallback {
    public static final NoOpBooleanListener instance = new NoOpBooleanListener();

    @Override
    public final void onResult(boolean loaded) {
    }
}
