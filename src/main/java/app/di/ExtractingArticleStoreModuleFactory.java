/*
 * Adapts a Provider of ExtractingArticleStore to the raw Provider the graph takes: get null-checks
 * the module, asks the wrapped provider, and passes the store through
 * WebUtilsKt.requireNonNullWithMessage before returning it.
 */
package app.di;

import app.article.remote.ExtractingArticleStore;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

/**
 * Supplies ExtractingArticleStore from its provider, asking it again on every get.
 */
public final class ExtractingArticleStoreModuleFactory implements Provider {
    /**
     * Used only for the null check in get.
     */
    public final AppModule module;
    public final Provider<ExtractingArticleStore> provider;

    public ExtractingArticleStoreModuleFactory(AppModule appModule, Provider<ExtractingArticleStore> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Module null check through getClass.
        this.module.getClass();
        ExtractingArticleStore store = this.provider.get();
        WebUtilsKt.requireNonNullWithMessage(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

}
