/*
 * Walks the app's entry points: settings screens, link interception by source app, the custom tab
 * and its menu actions, the app picker, AMP resolution and home screen shortcuts. Robolectric
 * shadows supply installed apps, usage stats, the clipboard and pinned shortcuts. installBrowser
 * registers a fake app that opens https links. linkFrom seeds the black and incognito lists and
 * usage events so the intercept screen sees a chosen app as the link's source. Each test builds
 * its entry activity from an intent and follows the chain of started intents, using started to pop
 * each one and building the next activity when its behaviour matters too.
 */
package com.ixvolix.unseenbasic.article;

import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chooser.sheet.ChooserSheetView;
import app.core.common.di.app.AppComponentImpl;
import app.di.repository.AppRepository;
import app.intro.SlideOverCloseToastRunnable;
import app.settings.ui.AppSettings;
import app.websites.BrowserController;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.browsing.amp.AmpResolverActivity;
import com.ixvolix.unseenbasic.browsing.browserintercept.BrowserInterceptActivity;
import com.ixvolix.unseenbasic.browsing.customtabs.CustomTabActivity;
import com.ixvolix.unseenbasic.browsing.customtabs.KeepAliveService;
import com.ixvolix.unseenbasic.browsing.customtabs.callbacks.CopyToClipboardService;
import com.ixvolix.unseenbasic.browsing.providerselection.ProviderSelectionActivity;
import com.ixvolix.unseenbasic.intro.SlideOverIntroActivity;
import com.ixvolix.unseenbasic.intro.fragments.SlideOverExplanationFragment;
import com.ixvolix.unseenbasic.shortcuts.HomeScreenShortcutCreatorActivity;
import com.ixvolix.unseenbasic.start.Launcher;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import static com.ixvolix.unseenbasic.start.Launcher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    /** Installs an app whose activity opens https links, and optionally offers the custom tabs service. */
    static void installBrowser(String packageName, boolean customTabs) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity name is derived from the package, so installing the same package twice
        // reuses the same component.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // An implicit VIEW intent only resolves to activities whose filter has CATEGORY_DEFAULT,
        // so without it the app would not be found as a link handler.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(activity, filter);
        if (customTabs) {
            ComponentName service = new ComponentName(packageName, packageName + ".Tabs");
            pm.addServiceIfNotPresent(service);
            // A service answering the custom tabs service action is what marks the package as a
            // custom tab provider.
            pm.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        }
    }

    /** Settings → secondary browser lists the apps that open links, custom tab providers first; a tap picks the browser. */
    @Test
    public void providerSelectionListsBrowsersAndSavesTheTappedOne() throws Exception {
        installBrowser("org.plain.viewer", false);
        installBrowser("org.tabs.browser", true);
        ProviderSelectionActivity activity = Launcher.openFromSettings(3, ProviderSelectionActivity.class);
        // The provider list fills in asynchronously, so this waits until both installed apps are
        // listed.
        await(() -> activity.getProvidersAdapter().getItemCount() == 2);
        RecyclerView list = activity.findViewById(R.id.providersList);
        // A zero MeasureSpec is UNSPECIFIED, letting the list size itself before the fixed 480 by
        // 800 layout binds holders.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The custom tab provider is listed first even though it was installed second.
        assertEquals("org.tabs.browser", activity.getProvidersAdapter().providers.get(0).packageName);
        assertTrue(activity.getProvidersAdapter().providers.get(0).customTabs);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("org.plain.viewer", ((TextView) second.itemView.findViewById(R.id.providerDetail)).getText().toString());
        // Tapping the second row saves its package as the browser and closes the screen.
        second.itemView.performClick();
        assertEquals("org.plain.viewer", AppSettings.getInstance(activity).getBrowserPackageName());
        assertTrue(activity.isFinishing());
    }

    /** Settings → slide-over intro shows the page and its close prompt while it is added, and none when not added. */
    @Test
    public void slideOverIntroShowsItsClosePrompt() throws Exception {
        SlideOverIntroActivity host = Launcher.openFromSettings(5, SlideOverIntroActivity.class);
        // Advances the main looper clock by two seconds so work it delays, including the close
        // prompt toast, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(host.getString(R.string.slide_over_fragment_close_prompt), ShadowToast.getTextOfLatestToast());
        host.onBackPressed();
        assertTrue(host.isFinishing());

        ShadowToast.reset();
        // The fragment was never added to an activity, so running the runnable must leave no toast
        // behind.
        new SlideOverCloseToastRunnable(new SlideOverExplanationFragment()).run();
        assertEquals(null, ShadowToast.getLatestToast());
    }

    static final String WEBVIEW = "com.ixvolix.unseenbasic.browsing.webview.WebViewActivity";

    /**
     * Removes and returns the next activity start queued on the application, or null when nothing
     * was started.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Installs two made-up apps, black-lists org.news.app and sets org.chat.app to incognito; usage
     * stats report both in front before the given app, as when the user follows a link in that app.
     */
    static void linkFrom(String packageName) {
        Valvavex app = (Valvavex) RuntimeEnvironment.getApplication();
        AppRepository lists = ((AppComponentImpl) app.appComponents).appRepository.get();
        ShadowUsageStatsManager usageStats = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // Event times start three seconds back: org.news.app comes to the front at now - 2000 ms,
        // org.chat.app at now - 1000 ms, and the given app at now - 500 ms, making it the most
        // recent foreground app.
        long time = System.currentTimeMillis() - 3000;
        for (String listed : new String[] {"org.news.app", "org.chat.app"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = listed;
            // Installing each package lets the lists and usage stats refer to a known app.
            shadowOf(app.getPackageManager()).installPackage(info);
            usageStats.addEvent(listed, time += 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        }
        // subscribe runs the list updates; no results are checked here.
        lists.addToBlackList("org.news.app").subscribe();
        lists.addIncognito("org.chat.app").subscribe();
        usageStats.addEvent(packageName, time + 500, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /** A link from a black-listed app opens as a custom tab of the chosen browser whose menu items open, share, copy the link and add it to the home screen. */
    @Test
    public void linkFromBlackListedAppOpensACustomTabWithItsActions() throws Exception {
        installBrowser("org.tabs.browser", true);
        Valvavex app = (Valvavex) RuntimeEnvironment.getApplication();
        // Stores the chosen browser directly in the preference the custom tab screen reads.
        AppSettings.getInstance(app).getSharedPreferences().edit().putString("browser_package_pref", "org.tabs.browser").apply();
        linkFrom("org.news.app");
        Robolectric.buildActivity(BrowserInterceptActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a"))).setup();
        Intent tab = started();
        assertEquals(CustomTabActivity.class.getName(), tab.getComponent().getClassName());
        // Building the custom tab screen makes it start the browser's custom tab intent and finish
        // itself.
        CustomTabActivity activity = Robolectric.buildActivity(CustomTabActivity.class, tab).setup().get();
        Intent custom = started();
        assertEquals("org.tabs.browser", custom.getPackage());
        assertEquals("https://example.org/a", custom.getDataString());
        // The keep-alive extra names KeepAliveService as the component to keep the app running
        // while the tab is open.
        assertEquals(KeepAliveService.class.getName(), ((Intent) custom.getParcelableExtra(CustomTabActivity.EXTRA_KEEP_ALIVE)).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        List<Bundle> menu = custom.getParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS");
        // The four menu items are, in order, open in the browser, share, copy the link and add to
        // the home screen.
        assertEquals(4, menu.size());
        ((PendingIntent) menu.get(0).getParcelable("android.support.customtabs.customaction.PENDING_INTENT")).send();
        // Delivering the pending intent posts its start to the main looper, so the looper is idled
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = started();
        assertEquals("org.tabs.browser", browser.getComponent().getPackageName());
        assertEquals("https://example.org/a", browser.getDataString());

        ((PendingIntent) menu.get(1).getParcelable("android.support.customtabs.customaction.PENDING_INTENT")).send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = started();
        // Sharing goes through a system chooser whose wrapped intent carries the link as
        // EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://example.org/a", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ((PendingIntent) menu.get(2).getParcelable("android.support.customtabs.customaction.PENDING_INTENT")).send();
        // The copy action starts a service, not an activity; onHandleIntent is called directly so
        // the copy happens before the clipboard is read.
        Intent copy = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(CopyToClipboardService.class, copy).create().get().onHandleIntent(copy);
        assertEquals("https://example.org/a", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // The fourth item's title is checked against the string resource, so the order of items is
        // pinned down.
        assertEquals(app.getString(R.string.shortcut_add_title), menu.get(3).getString("android.support.customtabs.customaction.MENU_ITEM_TITLE"));
        ((PendingIntent) menu.get(3).getParcelable("android.support.customtabs.customaction.PENDING_INTENT")).send();
        Intent shortcut = started();
        assertEquals(HomeScreenShortcutCreatorActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("https://example.org/a", shortcut.getDataString());
    }

    /** A link from an app set to incognito opens in the browser screen in incognito. */
    @Test
    public void linkFromIncognitoAppOpensIncognito() {
        // org.chat.app is on the incognito list and is the latest foreground app, so the intercept
        // screen treats the link as coming from it.
        linkFrom("org.chat.app");
        Robolectric.buildActivity(BrowserInterceptActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/e"))).setup();
        Intent opened = started();
        assertEquals(WEBVIEW, opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra(BrowserController.EXTRA_KEY_INCOGNITO, false));
    }

    /** Without the chosen browser, the app picker lists the other apps for the link (not this one) and uses the tapped one. */
    @Test
    public void appPickerListsOtherAppsAndReportsTheTappedOne() throws Exception {
        installBrowser("org.plain.viewer", false);
        // No browser has been chosen in this test, so the custom tab screen shows the app picker
        // sheet rather than starting a tab.
        CustomTabActivity activity = Robolectric.buildActivity(CustomTabActivity.class,
                new Intent().setData(Uri.parse("https://example.org/b"))).setup().get();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        GridView grid = sheet.findViewById(R.id.grid);
        // In the sheet's layout the grid sits two levels inside ChooserSheetView, which is reached
        // through its parents.
        ChooserSheetView chooser = (ChooserSheetView) grid.getParent().getParent();
        assertEquals(1, chooser.adapter.getCount());
        assertEquals("org.plain.viewer", chooser.adapter.apps.get(0).component.getPackageName());
        // Clicking cell 0 saves that app as the browser and starts the link in its package.
        grid.performItemClick(null, 0, 0);
        assertEquals("org.plain.viewer", AppSettings.getInstance(activity).getBrowserPackageName());
        assertEquals("org.plain.viewer", started().getPackage());

        // a cell reused for the second app, whose icon is in, while the first app's icon still loads keeps the second's
        installBrowser("org.second.viewer", false);
        // A fresh adapter now lists two apps, after the second viewer was installed.
        ChooserSheetView.AppAdapter adapter = chooser.new AppAdapter(activity, chooser.intent, chooser.mixins);
        // Binding position 1 first starts its icon load, and the wait ensures that icon is in
        // before the cell reuse begins.
        adapter.getView(1, null, grid);
        await(() -> adapter.apps.get(1).icon != null);
        View cell = adapter.getView(0, null, grid);
        // The cell is first bound to position 0, whose icon is still loading, then rebound to
        // position 1; when position 0's load completes it must not overwrite the rebound cell.
        adapter.getView(1, cell, grid);
        await(() -> adapter.apps.get(0).icon != null);
        assertSame(adapter.apps.get(1).icon, ((ImageView) cell.findViewById(R.id.icon)).getDrawable());
    }

    /** A VIEW intent for a link resolves to the app's intercept screen, which opens a link from an app on neither per-app list in the browser screen. */
    @Test
    public void viewIntentForALinkOpensItInTheApp() {
        // org.notes.app is on neither list, so the link is opened normally rather than as a custom
        // tab or in incognito.
        linkFrom("org.notes.app");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/c")).addCategory(Intent.CATEGORY_BROWSABLE);
        // The BROWSABLE category matches how other apps open links, so this checks the app's
        // manifest filter resolves the link to the intercept screen.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(BrowserInterceptActivity.class.getName(), handler.activityInfo.name);
        BrowserInterceptActivity activity = Robolectric.buildActivity(BrowserInterceptActivity.class, view).setup().get();
        Intent opened = started();
        assertEquals(WEBVIEW, opened.getComponent().getClassName());
        assertEquals("https://example.org/c", opened.getDataString());
        assertFalse(opened.getBooleanExtra(BrowserController.EXTRA_KEY_INCOGNITO, false));
        assertTrue(activity.isFinishing());
    }

    /** With AMP mode on, a link goes through the AMP resolver, which opens the page's amphtml link after the warning. */
    @Test
    public void ampLinkResolvesToItsAmpPage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean amp = exchange.getRequestURI().getPath().equals("/news");
            // Only /news names an AMP version through rel=amphtml; every other path returns a page
            // with no such link.
            byte[] body = (amp ? "<html><head><link rel=\"amphtml\" href=\"/news.amp\"></head><body>x</body></html>" : "<html><body>y</body></html>").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // AMP mode on makes the intercept screen hand links to the AMP resolver instead of
            // opening them directly.
            AppSettings.getInstance(RuntimeEnvironment.getApplication()).getSharedPreferences().edit().putBoolean("amp_mode_pref", true).apply();
            Robolectric.buildActivity(BrowserInterceptActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(base + "/news"))).setup();
            Intent resolver = started();
            assertEquals(AmpResolverActivity.class.getName(), resolver.getComponent().getClassName());
            AmpResolverActivity activity = Robolectric.buildActivity(AmpResolverActivity.class, resolver).setup().get();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            // The page is fetched off the main thread, so this polls until the resolver has
            // started the web view screen.
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent opened = started();
            assertEquals(WEBVIEW, opened.getComponent().getClassName());
            // The root-relative /news.amp is resolved against base.
            assertEquals(base + "/news.amp", opened.getDataString());
            assertTrue(activity.isFinishing());

            // A page naming no AMP version opens as it is, with a notice.
            AmpResolverActivity plain = Robolectric.buildActivity(AmpResolverActivity.class, new Intent().setData(Uri.parse(base + "/plain"))).setup().get();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(base + "/plain", started().getDataString());
            assertEquals(plain.getString(R.string.amp_resolve_failed), ShadowToast.getTextOfLatestToast());
        } finally {
            // Stops the server whether or not an assertion failed, since this server is local to
            // the test.
            server.stop(0);
        }
    }

    /** The shortcut dialog pins a shortcut that opens its site through the intercept screen; a blank name keeps it open. */
    @Test
    public void shortcutDialogPinsAShortcutToTheSite() {
        HomeScreenShortcutCreatorActivity activity = Robolectric.buildActivity(HomeScreenShortcutCreatorActivity.class,
                new Intent().setData(Uri.parse("https://example.org/d")).putExtra(Intent.EXTRA_TITLE, "Example")).setup().get();
        // Idling the main looper lets the activity show its dialog before its fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        HomeScreenShortcutCreatorActivity.AddShortcutDialog dialog = activity.addShortcutDialog;
        assertTrue(dialog.getPositiveButton().isEnabled());
        // The name field is prefilled from EXTRA_TITLE, and the positive button starts enabled.
        assertEquals("Example", dialog.shortcutName.getText().toString());

        // A name made only of spaces counts as blank, so clicking the positive button leaves the
        // dialog open.
        dialog.shortcutName.setText("  ");
        dialog.getPositiveButton().performClick();
        assertTrue(dialog.dialog.isShowing());

        dialog.shortcutName.setText("Docs");
        dialog.getPositiveButton().performClick();
        assertFalse(dialog.dialog.isShowing());
        // Exactly one shortcut is pinned, labelled with the last name entered rather than the
        // prefilled title.
        List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Docs", pinned.get(0).getShortLabel().toString());
        Intent shortcut = pinned.get(0).getIntent();
        // The shortcut opens its URL through the intercept screen, so the per-app rules and modes
        // apply to it as to any other link.
        assertEquals(BrowserInterceptActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("https://example.org/d", shortcut.getDataString());
    }
}
