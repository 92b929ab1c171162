package app.browsing.article;

import app.di.LoadResult;
import app.di.ThrowableToResultMapper;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Maps a URL to a stream of states: Loading first, then the repository's article wrapped in
 * LoadResult.Success, loaded on the io scheduler.
 */
public final class ArticlePresenterLoader implements Func1 {
    public final ArticlePresenter presenter;

    public ArticlePresenterLoader(ArticlePresenter articlePresenter) {
        this.presenter = articlePresenter;
    }

    @Override
    public final Object call(Object url) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Observable articles = presenter.repository.loadArticle((String) url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(LoadResult.Success::new).onErrorReturn(ThrowableToResultMapper.instance);
        // Emit the loading state first, then the loaded result
        return Observable.concat(Observable.just(new LoadResult.Loading<>()), articles);
    }
}
