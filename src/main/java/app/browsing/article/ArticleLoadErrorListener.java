package app.browsing.article;

/**
 * Reports failure for any error. The throwable is neither inspected nor passed on, and a null
 * callback is skipped.
 */
public final class ArticleLoadErrorListener implements m.r.b_2 {
    public final ArticleLoader.LoadCallback callback;

    public ArticleLoadErrorListener(ArticleLoader.LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final void a(Object error) {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
