/*
 * Builds the list of apps that can open https links, for the provider picker. fromCallable defers
 * the package-manager lookups until subscription, runs them on the io scheduler and delivers the
 * list on the main thread. Each match becomes a Provider with its label and a custom tabs flag,
 * and flagged providers come first.
 */
package app.providerselection;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.di.apps.model.Provider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Maps a query (the package-manager match flags) to the apps other than this one that open https
 * links, each marked with whether it offers the custom tabs service; those come first.
 */
public final class ProvidersQueryMapper implements Func1<Integer, Observable<List<Provider>>> {
    /**
     * Intent action of the service that a package offers when it supports custom tabs; each
     * candidate package is asked for a service with this action.
     */
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    public final ProviderSelectionViewModel viewModel;

    public ProvidersQueryMapper(ProviderSelectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Observable<List<Provider>> call(Integer flags) {
        // The context is taken when call runs, before the callable executes.
        Context context = viewModel.getAppRepository().context;
        return Observable.fromCallable(() -> {
            PackageManager packageManager = context.getPackageManager();
            List<Provider> providers = new ArrayList<>();
            List<Provider> others = new ArrayList<>();
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
            for (ResolveInfo info : packageManager.queryIntentActivities(view, flags)) {
                String packageName = info.activityInfo.packageName;
                // Skips activities that belong to this app.
                if (packageName.equals(context.getPackageName())) {
                    continue;
                }
                // An empty result means the package has no custom tabs service; flag 0 asks for no
                // extra match options.
                boolean customTabs = !packageManager.queryIntentServices(new Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName), 0).isEmpty();
                (customTabs ? providers : others).add(new Provider(packageName, String.valueOf(info.loadLabel(packageManager)), customTabs));
            }
            // Custom tabs providers go first, then the rest, each group in the package manager's
            // order. Example: results A (no), B (yes), C (yes) give B, C, A.
            providers.addAll(others);
            return providers;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
