package com.ixvolix.unseenbasic.browsing.customtabs.callbacks;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.settings.ui.AppSettings;
import app.browsing.BrowsingModeNavigator;

public class OpenInChromeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent i) {
        String urlString = i.getDataString();

        // A null URL, a browser that isn't installed or no matching activity all end silently.
        if (urlString != null) {
            String foundChrome = AppSettings.getInstance(context).getBrowserPackageName();

            if (BrowsingModeNavigator.isPackageInstalled(context, foundChrome)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                // The lookup uses a fixed https link, so the configured package is found among
                // general web handlers regardless of the received URL.
                Intent dummyCheck = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/"));

                PackageManager pm = context.getApplicationContext().getPackageManager();

                ComponentName component = null;

                // If the package has several matching activities, the last one wins.
                for (ResolveInfo info: pm.queryIntentActivities(dummyCheck, PackageManager.MATCH_ALL)) {
                    if (info.activityInfo.packageName.equalsIgnoreCase(foundChrome)) {
                        component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                        dummyCheck.setComponent(component);
                    }
                }

                if (component != null) {
                    // Required because the activity is started from a receiver context rather than
                    // an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(component);

                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {/* ignore */}

                }
            }
        }
    }
}
