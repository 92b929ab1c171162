/*
 * Adapts a typed DiskArticleStore provider into a raw Provider for injection, holding the module
 * alongside it.
 */
package app.di;

import app.article.cache.DiskArticleStore;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

/**
 * Supplies DiskArticleStore from its provider, with no caching between calls.
 */
public final class DiskArticleStoreModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<DiskArticleStore> provider;

    public DiskArticleStoreModuleFactory(AppModule appModule, Provider<DiskArticleStore> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // The call is made only for its side effect, throwing a NullPointerException when the
        // module is null.
        this.module.getClass();
        DiskArticleStore store = this.provider.get();
        // The store goes through a null check carrying the @Provides message before it is handed
        // back.
        WebUtilsKt.requireNonNullWithMessage(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

}
