/*
 * Subscriber end of the presenter's article stream: it writes each state into articleState. Each
 * item must be a LoadResult, or the cast throws, and the presenter reference is null-checked
 * before the write.
 */
package app.browsing.article;

import app.di.LoadResult;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

/**
 * Forwards each emitted LoadResult state, unchanged, into the presenter's articleState holder.
 */
public final class ArticlePresenterUpdateListener implements Action1 {
    public final ArticlePresenter presenter;

    public ArticlePresenterUpdateListener(ArticlePresenter articlePresenter) {
        this.presenter = articlePresenter;
    }

    @Override
    public final void call(Object state) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.articleState.setValue((LoadResult) state);
    }
}
