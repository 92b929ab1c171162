/*
 * Loads one article by URI through the repository on the io scheduler. It reports success or
 * failure to a LoadCallback on the main thread.
 */
package app.browsing.article;

import android.net.Uri;

import app.base.core.data.article.ArticleRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleLoader {
    public final ArticleRepository repository;

    public interface LoadCallback {
        void onResult(boolean success);
    }

    public ArticleLoader(ArticleRepository repository) {
        this.repository = repository;
    }

    public void loadArticle(Uri uri, LoadCallback callback) {
        // doOnError reports false before the error reaches the empty error action, which swallows
        // it so RxJava does not throw OnErrorNotImplementedException. Success calls onResult(true)
        // once per emitted article. The uri must be non-null.
        this.repository.loadArticle(uri.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ArticleLoadErrorListener(callback))
                .subscribe(new ArticleLoadSuccessListener(callback), rx.functions.Actions.empty());
    }
}
