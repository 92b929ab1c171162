/*
 * Supplies the LRepository from the wrapped provider, checking the module first and the result
 * against null before returning it.
 */
package app.di;

import app.data.repository.LRepository;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

public final class LModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<LRepository> provider;

    public LModuleFactory(AppModule appModule, Provider<LRepository> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A null module throws a NullPointerException here, before the provider is consulted.
        this.module.getClass();
        LRepository repository = this.provider.get();
        WebUtilsKt.requireNonNullWithMessage(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

}
