/*
 * Injection provider that creates a fresh ArticleLoader on each get(), fetching the
 * ArticleRepository from the wrapped provider each time.
 */
package app.browsing.article;

import app.base.core.data.article.ArticleRepository;
import javax.inject.Provider;

public final class ArticleLoaderProvider implements Provider {
    public final Provider<ArticleRepository> provider;

    public ArticleLoaderProvider(Provider<ArticleRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new ArticleLoader(this.provider.get());
    }
}
