/*
 * Adapts a Provider of WebsiteImageRepository to the raw Provider the graph takes: get null-checks
 * the module, asks the wrapped provider, and passes the result through
 * WebUtilsKt.requireNonNullWithMessage.
 */
package app.di;

import app.website.image.repository.WebsiteImageRepository;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

/**
 * Supplies WebsiteImageRepository from its provider; each get triggers a new provider call.
 */
public final class WebsiteImageRepositoryModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<WebsiteImageRepository> provider;

    public WebsiteImageRepositoryModuleFactory(AppModule appModule, Provider<WebsiteImageRepository> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Null-checks the module first.
        this.module.getClass();
        // AppComponentImpl wraps this factory in singleton, so this line runs only for the first
        // remoteWebsiteStore get.
        WebsiteImageRepository websiteImageRepository = this.provider.get();
        WebUtilsKt.requireNonNullWithMessage(websiteImageRepository, "Cannot return null from a non-@Nullable @Provides method");
        return websiteImageRepository;
    }

}
