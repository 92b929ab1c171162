/*
 * Supplies the UHandler from the wrapped provider on every get call, holding the module only to
 * check that it is not null.
 */
package app.di;

import app.data.query.handler.UHandler;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

public final class UModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<UHandler> provider;

    public UModuleFactory(AppModule appModule, Provider<UHandler> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        this.module.getClass();
        UHandler handler = this.provider.get();
        // The handler is checked against null with the @Provides message before it is returned.
        WebUtilsKt.requireNonNullWithMessage(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }

}
