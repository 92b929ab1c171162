/*
 * Supplies the WebsiteStore from the wrapped provider, checking the module and then the fetched
 * store against null on every get call.
 */
package app.di;

import app.website.image.store.WebsiteStore;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

public final class WebsiteStoreModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<WebsiteStore> provider;

    public WebsiteStoreModuleFactory(AppModule appModule, Provider<WebsiteStore> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Used only for its side effect, throwing a NullPointerException when the module is null.
        this.module.getClass();
        WebsiteStore store = this.provider.get();
        WebUtilsKt.requireNonNullWithMessage(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

}
