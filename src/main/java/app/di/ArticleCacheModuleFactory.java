/*
 * Supplies the ArticleCache by asking the wrapped provider on every get call and passing the
 * result through a null check before returning it.
 */
package app.di;

import app.article.cache.ArticleCache;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

public final class ArticleCacheModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<ArticleCache> provider;

    public ArticleCacheModuleFactory(AppModule appModule, Provider<ArticleCache> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Called only for its side effect: a null module throws a NullPointerException before the
        // provider is asked.
        this.module.getClass();
        ArticleCache cache = this.provider.get();
        WebUtilsKt.requireNonNullWithMessage(cache, "Cannot return null from a non-@Nullable @Provides method");
        return cache;
    }

}
