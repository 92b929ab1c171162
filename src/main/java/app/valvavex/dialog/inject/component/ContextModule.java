package app.valvavex.dialog.inject.component;

import android.app.Application;

/**
 * Root of the graph: provides the Application.
 */
public final class ContextModule {
    public final Application application;

    public ContextModule(Application application) {
        this.application = application;
    }
}
