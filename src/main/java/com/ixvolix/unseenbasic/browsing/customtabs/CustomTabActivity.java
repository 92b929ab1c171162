package com.ixvolix.unseenbasic.browsing.customtabs;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import app.browsing.BrowsingModeNavigator;
import app.chooser.sheet.ChooserSheetView;
import app.chooser.sheet.ForeignPackageFilter;
import app.settings.ui.AppSettings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.customtabs.callbacks.CopyToClipboardService;
import com.ixvolix.unseenbasic.browsing.customtabs.callbacks.OpenInChromeReceiver;
import com.ixvolix.unseenbasic.browsing.customtabs.callbacks.ShareBroadcastReceiver;
import com.ixvolix.unseenbasic.shortcuts.HomeScreenShortcutCreatorActivity;

/**
 * Tab type 1: opens the intent's URL in a custom tab of the chosen browser, with menu items that
 * open the page in that browser, share it, copy its link and add it to the home screen, and keeps
 * this app alive through KeepAliveService while the tab shows. When the chosen browser is not installed, the app picker
 * lists the other apps for the link; the one tapped becomes the chosen browser.
 */
public class CustomTabActivity extends Activity {
    public static final String EXTRA_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri url = getIntent().getData();
        String browser = AppSettings.getInstance(this).getBrowserPackageName();
        if (BrowsingModeNavigator.isPackageInstalled(this, browser)) {
            launch(url, browser);
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        ChooserSheetView chooser = new ChooserSheetView(this, new Intent(Intent.ACTION_VIEW, url), R.string.custom_tab_choose_browser, app -> {
            String packageName = app.component.getPackageName();
            AppSettings.getInstance(this).setBrowserPackageName(packageName);
            sheet.dismiss();
            launch(url, packageName);
        });
        chooser.setFilter(new ForeignPackageFilter(this));
        sheet.setContentView(chooser);
        sheet.setOnCancelListener(dialog -> finish());
        sheet.show();
    }

    public void launch(Uri url, String browser) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                .setToolbarColor(getResources().getColor(R.color.primary))
                .setShowTitle(true)
                .addMenuItem(getString(R.string.custom_tab_open_in_browser), PendingIntent.getBroadcast(this, 0,
                        new Intent(this, OpenInChromeReceiver.class).setData(url), PendingIntent.FLAG_IMMUTABLE))
                .addMenuItem(getString(R.string.custom_tab_share), PendingIntent.getBroadcast(this, 1,
                        new Intent(this, ShareBroadcastReceiver.class).setData(url), PendingIntent.FLAG_IMMUTABLE))
                .addMenuItem(getString(R.string.custom_tab_copy_link), PendingIntent.getService(this, 2,
                        new Intent(this, CopyToClipboardService.class).setData(url), PendingIntent.FLAG_IMMUTABLE))
                .addMenuItem(getString(R.string.shortcut_add_title), PendingIntent.getActivity(this, 3,
                        new Intent(this, HomeScreenShortcutCreatorActivity.class).setData(url), PendingIntent.FLAG_IMMUTABLE));
        CustomTabsIntent customTab = builder.build();
        customTab.intent.setPackage(browser);
        customTab.intent.putExtra(EXTRA_KEEP_ALIVE, new Intent().setClassName(getPackageName(), KeepAliveService.class.getName()));
        customTab.launchUrl(this, url);
        finish();
    }
}
