package app.browsing.article;

import app.di.RecentSite;

import k.h.b.Intrinsics;

/**
 * Forwards each emitted RecentSite state, unchanged, into the presenter's articleState holder.
 */
public final class ArticlePresenterUpdateListener implements m.r.b_2 {
    public final ArticlePresenter presenter;

    public ArticlePresenterUpdateListener(ArticlePresenter articlePresenter) {
        this.presenter = articlePresenter;
    }

    @Override
    public final void a(Object obj) {
        ArticlePresenter articlePresenter = this.presenter;
        RecentSite recentSite = (RecentSite) obj;
        Intrinsics.d(articlePresenter, "this$0");
        articlePresenter.articleState.setValue(recentSite);
    }
}
