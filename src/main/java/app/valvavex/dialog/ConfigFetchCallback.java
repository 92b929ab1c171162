package app.valvavex.dialog;

import android.content.Context;

import b.h.d.u.h_2;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * Passed to the config fetch task together with the remote config instance
 */
public final class ConfigFetchCallback implements h_2.OnCompleteListener {
    public final h_2 remoteConfig;
    public final Context context;

    /**
     * Holds the config instance and Context for use after the fetch completes.
     */
    public ConfigFetchCallback(h_2 remoteConfig, Context context) {
        this.remoteConfig = remoteConfig;
        this.context = context;
    }

    @Override
    public final void onComplete(h_2.Task task) {
        remoteConfig.activate();
        Valvavex.startUpdateCheck(context);
    }
}
