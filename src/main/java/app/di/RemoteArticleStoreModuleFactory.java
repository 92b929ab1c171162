package app.di;

import app.article.remote.RemoteArticleStore;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

/**
 * Supplies RemoteArticleStore from its provider, with no caching between calls.
 */
public final class RemoteArticleStoreModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<RemoteArticleStore> provider;

    public RemoteArticleStoreModuleFactory(AppModule appModule, Provider<RemoteArticleStore> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // getClass serves as the null check on the module.
        this.module.getClass();
        RemoteArticleStore store = this.provider.get();
        WebUtilsKt.requireNonNullWithMessage(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

}
