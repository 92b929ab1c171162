package app.di;

import app.article.remote.ArticleStoreStub;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

/**
 * Supplies ArticleStoreStub from its provider, asking it again on every get.
 */
public final class ArticleStoreStubModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<ArticleStoreStub> provider;

    public ArticleStoreStubModuleFactory(AppModule appModule, Provider<ArticleStoreStub> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Module null check through getClass.
        this.module.getClass();
        ArticleStoreStub store = this.provider.get();
        WebUtilsKt.requireNonNullWithMessage(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

}
