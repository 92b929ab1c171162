/*
 * Dependency-injection provider that builds a new ArticlePresenter on every get() call, each
 * around the repository its own provider returns at that moment.
 */
package app.browsing.article;

import app.base.core.data.article.ArticleRepository;
import javax.inject.Provider;

public final class ArticlePresenterProvider implements Provider {
    public final Provider<ArticleRepository> provider;

    public ArticlePresenterProvider(Provider<ArticleRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new ArticlePresenter(this.provider.get());
    }
}
