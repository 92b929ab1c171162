/*
 * Runnable that starts a remote config fetch whose completion is handled by ConfigFetchCallback,
 * which activates the values and then runs the update check.
 */
package app.valvavex.dialog;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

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
        // With a null Context nothing is fetched and no callback is registered.
        if (context != null) {
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.fetch(3600)
                    .addOnCompleteListener(new ConfigFetchCallback(remoteConfig, context));
        }
    }
}
