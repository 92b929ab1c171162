/*
 * Supplies the QueryStore from the wrapped provider, fetching it anew on every get call and
 * checking it against null.
 */
package app.di;

import app.data.query.QueryStore;
import app.web.util.WebUtilsKt;

import javax.inject.Provider;

public final class QueryModuleFactory implements Provider {
    public final AppModule module;
    public final Provider<QueryStore> provider;

    public QueryModuleFactory(AppModule appModule, Provider<QueryStore> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Touching the module makes a null module fail with a NullPointerException before any
        // store is fetched.
        this.module.getClass();
        QueryStore store = this.provider.get();
        WebUtilsKt.requireNonNullWithMessage(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

}
