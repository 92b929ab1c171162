package app.valvavex.dialog.update;

import android.content.Context;
import android.content.pm.PackageManager;

import b.h.d.u.h_2;

/**
 * Compares the version named by the remote config with the installed version code
 */
public final class ForceUpdateChecker {

    public interface OnUpdateNeededListener {
        void showUpdateDialog(Context context, String appStoreUrl, boolean isHintUpdate, String title, String updateMessage,
                              boolean otherCheckExecution);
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

        public Builder setListener(OnUpdateNeededListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Tells the listener about a newer remote version (required or not), or that there is none.
         */
        public void check() {
            final h_2 remoteConfig = h_2.d();
            int installedVersion;
            try {
                installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return;
            }
            boolean updateAvailable = Integer.parseInt(remoteConfig.c("basic_force_update_current_version")) > installedVersion;
            listener.showUpdateDialog(context,
                    remoteConfig.c("basic_force_update_store_url"),
                    Boolean.parseBoolean(remoteConfig.c("basic_force_update_required")),
                    remoteConfig.c("basic_force_update_alert_title"),
                    remoteConfig.c("basic_force_update_alert_message"),
                    !updateAvailable);
        }
    }
}
