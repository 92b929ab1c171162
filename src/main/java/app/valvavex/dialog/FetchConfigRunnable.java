package app.valvavex.dialog;

import android.content.Context;

import b.h.d.u.h_2;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * Fetches the remote config with a cache expiration of one hour
 */
public final class FetchConfigRunnable implements Runnable {
    public final Context context;

    public FetchConfigRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        boolean unlocked = Valvavex.unlocked;
        // Without a Context nothing is fetched and the callback is never created.
        if (context != null) {
            final h_2 remoteConfig = h_2.d();
            // The callback receives both this config instance and the Context.
            remoteConfig.b(3600)
                    .b(new ConfigFetchCallback(remoteConfig, context));
        }
    }
}
