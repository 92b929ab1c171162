/*
 * Supplies the ORepository by asking the wrapped provider on every get call, so no instance is
 * cached in this class.
 */
package app.di;

import app.data.repository.ORepository;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

public final class OModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<ORepository> provider;

    public OModuleFactory(AppModule appModule, Provider<ORepository> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        this.module.getClass();
        ORepository repository = this.provider.get();
        // The repository goes through a null check with the @Provides message before it is
        // returned.
        WebUtilsKt.requireNonNullWithMessage(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

}
