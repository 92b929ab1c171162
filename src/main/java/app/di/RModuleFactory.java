/*
 * Supplies the RHandler by asking the wrapped provider on each get call and returning it after a
 * null check.
 */
package app.di;

import app.data.query.handler.RHandler;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

public final class RModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<RHandler> provider;

    public RModuleFactory(AppModule appModule, Provider<RHandler> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Called for its side effect alone: a null module throws a NullPointerException before the
        // handler is requested.
        this.module.getClass();
        RHandler handler = this.provider.get();
        WebUtilsKt.requireNonNullWithMessage(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }

}
