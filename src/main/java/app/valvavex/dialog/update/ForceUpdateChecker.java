/*
 * Reads the update fields from the Firebase remote config and hands them to a listener, together
 * with whether the installed build is current. Callers create it with with(context), set a
 * listener, then call check. check uses whatever values the remote config holds at that moment and
 * fetches nothing itself.
 */
package app.valvavex.dialog.update;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Compares the version named by the remote config with the installed version code
 */
public final class ForceUpdateChecker {

    public interface OnUpdateNeededListener {
        void showUpdateDialog(Context context, String appStoreUrl, boolean updateRequired, String title, String updateMessage,
                              boolean upToDate);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        public final Context context;
        public OnUpdateNeededListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must be called before check, which calls the listener without a null check.
         */
        public Builder setListener(OnUpdateNeededListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Tells the listener about a newer remote version (required or not), or that there is none.
         */
        public void check() {
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            int installedVersion;
            try {
                // versionCode is the integer build number that the remote version is compared
                // against.
                installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package is not found, the listener is not called.
                return;
            }
            // The remote value must parse as an integer, or parseInt throws. Example: remote 12
            // against installed 10 makes upToDate false, while remote 10 makes it true.
            boolean updateAvailable = Integer.parseInt(remoteConfig.getString("basic_force_update_current_version")) > installedVersion;
            // The required flag is true only for the string true in any letter case, as
            // Boolean.parseBoolean reads it.
            listener.showUpdateDialog(context,
                    remoteConfig.getString("basic_force_update_store_url"),
                    Boolean.parseBoolean(remoteConfig.getString("basic_force_update_required")),
                    remoteConfig.getString("basic_force_update_alert_title"),
                    remoteConfig.getString("basic_force_update_alert_message"),
                    !updateAvailable);
        }
    }
}
