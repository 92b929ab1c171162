package app.browsing.article;

import app.base.core.data.article.ArticleRepository;

/**
 * Builds a new ArticleLoader on every get(), around whatever repository the provider returns.
 */
public final class ArticleLoaderProvider implements j.a.a {
    public final j.a.a<ArticleRepository> provider;

    public ArticleLoaderProvider(j.a.a<ArticleRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new ArticleLoader(this.provider.get());
    }
}
