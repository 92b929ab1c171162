package app.perapp;

import android.app.Activity;

import com.ixvolix.unseenbasic.perapp.PerAppListAdapter;

import j.a.a;

/**
 * Provider that builds a new list adapter on every get call, from the activity and the second
 * provider's value.
 */
public final class PerAppListAdapterFactory implements a {
    public final a<Activity> activityProvider;
    public final a<b.d.a.i_2> adapterProvider;

    public PerAppListAdapterFactory(a<Activity> activityProvider, a<b.d.a.i_2> adapterProvider) {
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public Object get() {
        return new PerAppListAdapter(this.activityProvider.get(), this.adapterProvider.get());
    }
}
