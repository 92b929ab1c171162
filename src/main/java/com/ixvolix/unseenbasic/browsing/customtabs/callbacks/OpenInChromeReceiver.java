/*
 * Opens the broadcast's data URL in the browser package chosen in AppSettings, sending the intent
 * explicitly to that package's activity rather than letting the system choose. It checks the
 * package is installed, finds its web-handling activity through a probe intent, then starts
 * ACTION_VIEW as a new task. Nothing happens when the data is null, the package is missing, no
 * matching activity is found, or starting fails.
 */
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
    public void onReceive(Context context, Intent received) {
        String urlString = received.getDataString();

        if (urlString != null) {
            String browserPackage = AppSettings.getInstance(context).getBrowserPackageName();

            if (BrowsingModeNavigator.isPackageInstalled(context, browserPackage)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                // A fixed https probe finds the activities that handle ordinary web links,
                // whatever scheme the received URL has.
                Intent webProbe = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/"));

                PackageManager pm = context.getApplicationContext().getPackageManager();

                ComponentName component = null;

                // MATCH_ALL includes activities without the default category, so the chosen
                // browser is found even if it is not the default.
                for (ResolveInfo info: pm.queryIntentActivities(webProbe, PackageManager.MATCH_ALL)) {
                    // The match ignores case; if the package has several matching activities, the
                    // last one listed wins.
                    if (info.activityInfo.packageName.equalsIgnoreCase(browserPackage)) {
                        component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                        webProbe.setComponent(component);
                    }
                }

                if (component != null) {
                    // NEW_TASK is required because a receiver's context is not an Activity.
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
