package com.ixvolix.unseenbasic.browsing.browserintercept;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;

import app.core.common.di.app.AppComponentImpl;
import app.settings.ui.AppSettings;

import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.browsing.amp.AmpResolverActivity;
import com.ixvolix.unseenbasic.data.website.model.Website;

/**
 * Takes a VIEW intent for an http(s) link (from other apps or a home-screen shortcut) and opens the
 * link in the app; with AMP mode on, the link goes through AmpResolverActivity first. The apps that
 * usage stats report in front (none without usage access) go to the ForegroundPackageTracker, so
 * the link opens by the per-app settings of the app it came from.
 */
public class BrowserInterceptActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getDataString();
        if (url != null) {
            AppComponentImpl component = (AppComponentImpl) ((Valvavex) getApplication()).appComponents;
            UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryEvents(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS, System.currentTimeMillis());
            for (UsageEvents.Event event = new UsageEvents.Event(); events.getNextEvent(event); ) {
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    component.packageTracker.get().updateCurrentPackage(event.getPackageName());
                }
            }
            if (AppSettings.getInstance(this).isAmpModeEnabled()) {
                startActivity(new Intent(this, AmpResolverActivity.class).setData(getIntent().getData()));
            } else {
                component.browserController.get().openLinkFromApp(this, new Website(url));
            }
        }
        finish();
    }
}
