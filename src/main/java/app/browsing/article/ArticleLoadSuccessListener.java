package app.browsing.article;

/**
 * Reports success for any loaded article. The article itself is discarded, and a null callback is
 * skipped.
 */
public final class ArticleLoadSuccessListener implements m.r.b_2 {
    public final ArticleLoader.LoadCallback callback;

    public ArticleLoadSuccessListener(ArticleLoader.LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final void a(Object article) {
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
