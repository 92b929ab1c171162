package app.di.apps.model;

/**
 * An app that can open web links: its package, label and whether it offers custom tabs.
 */
public class Provider {
    public final String packageName;
    public final String appName;
    public final boolean customTabs;

    public Provider(String packageName, String appName, boolean customTabs) {
        this.packageName = packageName;
        this.appName = appName;
        this.customTabs = customTabs;
    }
}
