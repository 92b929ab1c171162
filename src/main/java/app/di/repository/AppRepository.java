/*
 * Lists launchable apps, each flagged by its membership in two package-name sets under the
 * "per_app_settings" preferences. Each public call only builds an Observable.fromCallable, so the
 * package manager and preference work runs when it is subscribed. List changes go through update,
 * and read hands out a modifiable copy of one set.
 */
package app.di.repository;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ixvolix.unseenbasic.data.common.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

import timber.log.Timber;

/**
 * The installed launchable apps and the package names put on the black list or set to incognito.
 * Both lists are kept in shared preferences, so they survive a restart.
 */
public class AppRepository {
    public static final String PREFERENCES = "per_app_settings";
    public static final String BLACK_LIST = "black_list";
    public static final String INCOGNITO = "incognito";

    public final Context context;

    public AppRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public Observable<List<App>> loadApps() {
        return Observable.fromCallable(() -> {
            PackageManager packageManager = context.getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // Both sets are read once per load, so the flags reflect what was stored when the
            // subscription ran.
            Set<String> blackList = read(BLACK_LIST);
            Set<String> incognito = read(INCOGNITO);
            Map<String, App> apps = new LinkedHashMap<>();
            for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
                String packageName = info.activityInfo.packageName;
                // An app with several launcher activities appears once, under the label of the
                // first activity the query returned.
                if (!apps.containsKey(packageName)) {
                    apps.put(packageName, new App(packageName, String.valueOf(info.loadLabel(packageManager)),
                            blackList.contains(packageName), incognito.contains(packageName)));
                }
            }
            List<App> list = new ArrayList<>(apps.values());
            // Sorts case-insensitively by label, so "apple", "Banana", "cherry" keep that order,
            // where a plain compare would put "Banana" first.
            Collections.sort(list, (first, second) -> first.name.compareToIgnoreCase(second.name));
            return list;
        });
    }

    public Observable<App> addToBlackList(String packageName) {
        return Observable.fromCallable(() -> update(BLACK_LIST, packageName, true));
    }

    public Observable<App> removeFromBlackList(String packageName) {
        return Observable.fromCallable(() -> update(BLACK_LIST, packageName, false));
    }

    public Observable<App> addIncognito(String packageName) {
        return Observable.fromCallable(() -> update(INCOGNITO, packageName, true));
    }

    public Observable<App> removeIncognito(String packageName) {
        return Observable.fromCallable(() -> update(INCOGNITO, packageName, false));
    }

    /**
     * Adds the package to or removes it from the named list, then returns the app with its stored
     * flags.
     */
    private synchronized App update(String listName, String packageName, boolean add) {
        // Synchronized so that one update's read, change and write of a set don't interleave with
        // another's; re-adding a present package or removing an absent one still writes the set.
        Set<String> packages = read(listName);
        if (add) {
            packages.add(packageName);
        } else {
            packages.remove(packageName);
        }
        // commit writes before returning, so the reads below see the new set.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putStringSet(listName, packages).commit();
        String name = packageName;
        // If the package is not installed, getApplicationInfo throws, the error is logged and the
        // package name serves as the label.
        try {
            PackageManager packageManager = context.getPackageManager();
            name = String.valueOf(packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        // Fresh reads of both sets give the stored state of each list, not only of the one just
        // changed.
        return new App(packageName, name, read(BLACK_LIST).contains(packageName), read(INCOGNITO).contains(packageName));
    }

    public Set<String> read(String listName) {
        // The set returned by getStringSet must not be modified, so it is copied; a list that was
        // never written yields an empty set.
        return new HashSet<>(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getStringSet(listName, Collections.<String>emptySet()));
    }
}
