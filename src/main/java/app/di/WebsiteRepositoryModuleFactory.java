/*
 * Adapts a typed WebsiteRepository provider into a raw Provider, fetching a repository from it on
 * every get call rather than keeping one.
 */
package app.di;

import app.website.image.WebsiteRepository;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

public final class WebsiteRepositoryModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<WebsiteRepository> provider;

    public WebsiteRepositoryModuleFactory(AppModule appModule, Provider<WebsiteRepository> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Only a null check in effect: a null module throws a NullPointerException here, before
        // the provider is asked.
        this.module.getClass();
        WebsiteRepository websiteRepository = this.provider.get();
        // The repository goes through a null check with the @Provides message first.
        WebUtilsKt.requireNonNullWithMessage(websiteRepository, "Cannot return null from a non-@Nullable @Provides method");
        return websiteRepository;
    }

}
