package app.perapp;

import android.app.Activity;

import com.bumptech.glide.RequestManager;
import com.ixvolix.unseenbasic.perapp.PerAppListAdapter;

import javax.inject.Provider;

/**
 * Provider that builds a new list adapter on every get call, from the activity and the request
 * manager provider's value.
 */
public final class PerAppListAdapterFactory implements Provider {
    public final Provider<Activity> activityProvider;
    public final Provider<RequestManager> requestManagerProvider;

    public PerAppListAdapterFactory(Provider<Activity> activityProvider, Provider<RequestManager> requestManagerProvider) {
        this.activityProvider = activityProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public Object get() {
        return new PerAppListAdapter(this.activityProvider.get(), this.requestManagerProvider.get());
    }
}
