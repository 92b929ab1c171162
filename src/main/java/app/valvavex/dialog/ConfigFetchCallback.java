/*
 * Completion listener for a remote config fetch. When the task finishes, it activates the fetched
 * values on the stored instance and then starts the app's update check with the stored Context.
 * The task result is not inspected, so both steps also run after a failed fetch.
 */
package app.valvavex.dialog;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvolix.unseenbasic.Valvavex;

/**
 * Passed to the config fetch task together with the remote config instance
 */
public final class ConfigFetchCallback implements FirebaseRemoteConfig.OnCompleteListener {
    public final FirebaseRemoteConfig remoteConfig;
    public final Context context;

    public ConfigFetchCallback(FirebaseRemoteConfig remoteConfig, Context context) {
        this.remoteConfig = remoteConfig;
        this.context = context;
    }

    @Override
    public final void onComplete(FirebaseRemoteConfig.Task task) {
        remoteConfig.activate();
        Valvavex.startUpdateCheck(context);
    }
}
