package app.perapp;

import android.app.Activity;

import com.bumptech.glide.RequestManager;
import com.ixvolix.unseenbasic.perapp.PerAppListAdapter;

import j.a.a;

/**
 * Provider that builds a new list adapter on every get call, from the activity and the request
 * manager provider's value.
 */
public final class PerAppListAdapterFactory implements a {
    public final a<Activity> activityProvider;
    public final a<RequestManager> requestManagerProvider;

    public PerAppListAdapterFactory(a<Activity> activityProvider, a<RequestManager> requestManagerProvider) {
        this.activityProvider = activityProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public Object get() {
        return new PerAppListAdapter(this.activityProvider.get(), this.requestManagerProvider.get());
    }
}
