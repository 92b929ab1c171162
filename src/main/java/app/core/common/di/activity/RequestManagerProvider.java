package app.core.common.di.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.core.common.di.app.AppComponentImpl;

/**
 * The Glide request manager of the application graph, for the screens that load pictures.
 */
public final class RequestManagerProvider {
    public static RequestManager provide(AppComponentImpl appComponent) {
        return Glide.with(appComponent.application.get());
    }

    private RequestManagerProvider() {
    }
}
