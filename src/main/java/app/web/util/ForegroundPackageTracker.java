package app.web.util;

import android.content.Context;
import android.text.TextUtils;

import app.settings.ui.AppSettings;

/**
 * Tracks the last foreground package and the last user-facing one; the latter also skips system
 * UI, the excluded package and search.
 */
public final class ForegroundPackageTracker {
    public final Context appContext;
    public String lastUserPackage = "";
    public String foregroundPackage = "";

    public ForegroundPackageTracker(Context context) {
        // The application context is kept so no Activity is held.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Synchronized so both fields update together; empty or null names are ignored.
     */
    public synchronized void updateCurrentPackage(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (!this.foregroundPackage.equalsIgnoreCase(str) && !str.equalsIgnoreCase("android") && !str.equalsIgnoreCase(this.appContext.getPackageName())) {
            this.foregroundPackage = str;
        }
        if (!this.lastUserPackage.equalsIgnoreCase(str) && !str.equalsIgnoreCase("android") && !str.contains("systemui") && !str.equalsIgnoreCase(this.appContext.getPackageName()) && !str.equalsIgnoreCase(AppSettings.getInstance(this.appContext).getExcludedPackage()) && !str.equalsIgnoreCase("com.google.android.googlequicksearchbox")) {
            this.lastUserPackage = str;
        }
        n.a.a.a("Current package: %s", str);
    }
}
