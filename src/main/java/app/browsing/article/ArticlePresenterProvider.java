package app.browsing.article;

import app.base.core.data.article.ArticleRepository;

/**
 * Creates a fresh ArticlePresenter on every get(), so presenter state is never shared between
 * callers.
 */
public final class ArticlePresenterProvider implements j.a.a {
    public final j.a.a<ArticleRepository> provider;

    public ArticlePresenterProvider(j.a.a<ArticleRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new ArticlePresenter(this.provider.get());
    }
}
