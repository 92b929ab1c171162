/*
 * Builds the application component from its two modules. The builder must receive both modules
 * before build, which passes them to AppComponentImpl.
 */
package app.valvavex.dialog.inject.component;

import app.core.common.di.app.AppComponentImpl;
import app.di.AppModule;
import dagger.internal.Preconditions;

public final class DaggerAppComponent {

    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public ContextModule contextModule;
        public AppModule appModule;

        public Builder contextModule(ContextModule contextModule) {
            // Rejects null here, in the setter, rather than later in build.
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Throws if a module was never set; a second call to a setter simply replaces the
            // first value.
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new AppComponentImpl(contextModule, appModule);
        }
    }
}
