/*
 * Rx error action that ignores the Throwable and reports a failed load to the callback. It skips
 * the report when no callback was given.
 */
package app.browsing.article;

import rx.functions.Action1;

public final class ArticleLoadErrorListener implements Action1 {
    public final ArticleLoader.LoadCallback callback;

    public ArticleLoadErrorListener(ArticleLoader.LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final void call(Object error) {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
