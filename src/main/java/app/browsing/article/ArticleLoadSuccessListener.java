/*
 * Rx onNext action that ignores the emitted article and tells the callback the load succeeded. A
 * null callback makes it do nothing.
 */
package app.browsing.article;

import rx.functions.Action1;

public final class ArticleLoadSuccessListener implements Action1 {
    public final ArticleLoader.LoadCallback callback;

    public ArticleLoadSuccessListener(ArticleLoader.LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final void call(Object article) {
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
