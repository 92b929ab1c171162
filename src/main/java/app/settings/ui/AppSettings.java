/*
 * Reads and writes the app's switches and browser choice in the default shared preferences,
 * through one shared instance per application context. Each getter reads the stored value on every
 * call, with false as the default for each switch. A change saved by a preference screen is
 * therefore seen on the next call. The setters save with apply.
 */
package app.settings.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings, one instance over the default shared preferences (the file the preference
 * screens write).
 */
public class AppSettings {

    /**
     * getInstance replaces this whenever it is null or was built for another application context.
     */
    public static AppSettings instance;

    public final Context context;
    public final SharedPreferences sharedPreferences;

    public AppSettings(Context context) {
        // Keeps only the application context, so no activity is held; getInstance compares against
        // this field.
        this.context = context.getApplicationContext();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /** One instance per application (a new Application, as in each test run, gets its own). */
    public static synchronized AppSettings getInstance(Context context) {
        // Compares by reference. A different application context gets a new instance, and the same
        // context reuses the existing one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public boolean isAmpModeEnabled() {
        return sharedPreferences.getBoolean("amp_mode_pref", false);
    }

    public boolean isArticleModeEnabled() {
        return sharedPreferences.getBoolean("article_mode_pref", false);
    }

    public boolean shouldSkipAmpWarning() {
        return sharedPreferences.getBoolean("skip_amp_warning_pref", false);
    }

    public boolean isOverlayEnabled() {
        return sharedPreferences.getBoolean("overlay_mode_pref", false);
    }

    public void setOverlayEnabled(boolean enabled) {
        // apply writes to disk in the background, but reads through these preferences see the new
        // value at once.
        sharedPreferences.edit().putBoolean("overlay_mode_pref", enabled).apply();
    }

    public boolean isFullIncognito() {
        return sharedPreferences.getBoolean("full_incognito_mode", false);
    }

    public boolean messengerExtra() {
        return sharedPreferences.getBoolean("messenger_extra", false);
    }

    public boolean webHeadFirst() {
        return sharedPreferences.getBoolean("web_head_first_pref", false);
    }

    public String getBrowserPackageName() {
        // Without a saved choice, returns the default package named here.
        return sharedPreferences.getString("browser_package_pref", "com.android.chrome");
    }

    public void setBrowserPackageName(String packageName) {
        sharedPreferences.edit().putString("browser_package_pref", packageName).apply();
    }

    public String getExcludedPackage() {
        // Returns null when no package has been excluded.
        return sharedPreferences.getString("excluded_package_pref", null);
    }
}
