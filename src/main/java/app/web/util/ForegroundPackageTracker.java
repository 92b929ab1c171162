/*
 * Keeps two package names from reports of the current package. foregroundPackage skips the
 * "android" package and this app's own. lastUserPackage also skips any name containing "systemui",
 * the excluded package from settings and one hard-coded package. Both fields start empty, and
 * empty input is ignored.
 */
package app.web.util;

import android.content.Context;
import android.text.TextUtils;

import app.settings.ui.AppSettings;

import timber.log.Timber;

public final class ForegroundPackageTracker {
    public final Context appContext;
    public String lastUserPackage = "";
    public String foregroundPackage = "";

    public ForegroundPackageTracker(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public synchronized void updateCurrentPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // Comparisons ignore case, so a name that differs from the stored one only in case changes
        // nothing.
        if (!this.foregroundPackage.equalsIgnoreCase(packageName) && !packageName.equalsIgnoreCase("android") && !packageName.equalsIgnoreCase(this.appContext.getPackageName())) {
            this.foregroundPackage = packageName;
        }
        if (!this.lastUserPackage.equalsIgnoreCase(packageName) && !packageName.equalsIgnoreCase("android") && !packageName.contains("systemui") && !packageName.equalsIgnoreCase(this.appContext.getPackageName()) && !packageName.equalsIgnoreCase(AppSettings.getInstance(this.appContext).getExcludedPackage()) && !packageName.equalsIgnoreCase("com.google.android.googlequicksearchbox")) {
            this.lastUserPackage = packageName;
        }
        Timber.d("Current package: %s", packageName);
    }
}
