/*
 * Robolectric tests that drive WebViewActivity through its toolbar menu, its long-press link menu,
 * its WebView client callbacks and its dialogs, and check the intents, preferences, notifications
 * and MediaStore writes each action leaves behind. Screens come from OpenSiteTest.open, which goes
 * through the real launcher tile, and the static helpers here build a context menu, a touch, a
 * menu click and a named page download. Where the code does real network work, a local HttpServer
 * serves the pages, and a latch can hold its replies back so a download is still running while the
 * test acts on it. Queued main-looper work runs only when a test calls idle() or idleFor, and work
 * on background threads is awaited by polling with short sleeps.
 */
package com.ixvolix.unseenbasic.browsing.webview;

import static com.ixvolix.unseenbasic.browsing.webview.OpenSiteTest.menu;
import static com.ixvolix.unseenbasic.browsing.webview.OpenSiteTest.open;
import static com.ixvolix.unseenbasic.browsing.webview.OpenSiteTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browsing.ColorUtils;
import app.download.DownloadTask;
import app.websites.BrowserController;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.browsing.customtabs.callbacks.CopyToClipboardService;
import com.ixvolix.unseenbasic.start.Launcher;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowserActionsTest {
    /**
     * Set by serve() and stopped after each test by stop(); it stays null in tests that never call
     * serve().
     */
    HttpServer server;
    /** Holds the server's replies until counted down. */
    CountDownLatch hold = new CountDownLatch(0);

    @Before
    public void unlocked() {
        // The flag is static and OpenSiteTest sets it false, so each test here sets it again
        // before opening a screen as already unlocked.
        Valvavex.unlocked = true;
    }

    @After
    public void stop() {
        // Delay 0 closes the server at once; the null check covers tests that never started one.
        if (server != null) server.stop(0);
    }

    /** A page server on 127.0.0.1: /live redirects to /s.m3u8, any other path serves 20000 bytes. */
    String serve() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // Each request first waits on hold for at most 5 seconds; an interrupt or the timeout
            // sends the reply anyway.
            try { hold.await(5, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
            boolean live = exchange.getRequestURI().getPath().equals("/live");
            if (live) exchange.getResponseHeaders().add("Location", base + "/s.m3u8");
            boolean head = exchange.getRequestMethod().equals("HEAD");
            // A length of -1 means no body, so the 302 and any HEAD reply send headers only; other
            // replies declare 20000 bytes and then write 20000 zero bytes.
            exchange.sendResponseHeaders(live ? 302 : 200, live || head ? -1 : 20000);
            if (!live && !head) exchange.getResponseBody().write(new byte[20000]);
            exchange.close();
        });
        // No executor was set, so requests are handled on the server's own thread, apart from the
        // test thread that may be blocked or sleeping.
        server.start();
        return base;
    }

    static void idle() {
        // Runs every task queued on the main looper that is due at the current clock time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The long-press menu WebViewActivity builds for a hit-test result. */
    static RoboMenu contextMenu(WebViewActivity activity, int type, String extra) {
        // The activity's onCreateContextMenu reads this hit-test result to choose its items, for
        // example SRC_ANCHOR_TYPE with a link URL.
        shadowOf(web(activity)).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(type, extra));
        RoboMenu menu = new RoboMenu(activity);
        // RoboMenu is used as a plain Menu, so a dynamic proxy supplies the ContextMenu type:
        // setHeader calls return the proxy for chaining and go no further, and every other call is
        // invoked on the RoboMenu.
        ContextMenu contextMenu = (ContextMenu) Proxy.newProxyInstance(ContextMenu.class.getClassLoader(),
                new Class<?>[]{ContextMenu.class},
                (proxy, method, args) -> method.getName().startsWith("setHeader") ? proxy : method.invoke(menu, args));
        // menuInfo is null; the items appear in the returned RoboMenu.
        activity.onCreateContextMenu(contextMenu, web(activity), null);
        return menu;
    }

    /** A finger's tap on the middle of a view, given to its window as a user's touch is. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Center in window coordinates: a view at (100, 40) that is 60 by 30 gives (130, 55).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Sent to the root view, so hit testing picks whatever view lies topmost at that point, as
        // with a real finger.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // A view runs its click from a task posted on ACTION_UP, so the looper must run before the
        // click's effects can be checked.
        idle();
    }

    /**
     * Returns the next activity start recorded for the application, or null when the item started
     * none; an unknown id fails on the cast or the click.
     */
    static Intent click(RoboMenu menu, int id) {
        ((RoboMenuItem) menu.findItem(id)).click();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Reload, hide side panels (saved, checked), font size +/- (saved, written back), edit mode. */
    @Test
    public void optionsMenuActions() throws Exception {
        WebViewActivity activity = open(R.id.tilePcFacebook);
        // This tile opens the desktop-layout page (see OpenSiteTest), which has the side-panel and
        // font-size items.
        assertTrue(menu(activity).performIdentifierAction(R.id.menu_reload, 0));
        assertEquals(1, shadowOf(web(activity)).getReloadInvocations());
        // Reload also starts the pull-to-refresh spinner, not just WebView.reload.
        assertTrue(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayoutWebView)).isRefreshing());

        // Two presses turn the setting on and then off again, so it starts off; each pass checks
        // that the activity field, the menu check mark and the stored preference agree.
        for (boolean expected : new boolean[]{true, false}) {
            menu(activity).performIdentifierAction(R.id.extra, 0);
            assertEquals(expected, activity.getHideSidePanels());
            assertEquals(expected, menu(activity).findItem(R.id.extra).isChecked());
            assertEquals(expected, activity.getPreferences().messengerExtra());
        }

        menu(activity).performIdentifierAction(R.id.menu_font_size, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView size = dialog.findViewById(R.id.fontSizeText);
        idle();
        List<String> texts = new ArrayList<>();
        Launcher.visibleTexts(dialog.getWindow().getDecorView(), texts);
        // The first entry is the Unicode minus sign, not an ASCII hyphen, and 17 is the starting
        // size.
        assertEquals(Arrays.asList("−", "17", "+"), texts);
        // the word lies over its button and lets the tap through
        tap(dialog.findViewById(R.id.increaseImage));
        // One tap raises 17 to 18, which is stored under messengerFontSizeInt and applied to the
        // open page.
        assertEquals(18, PreferenceManager.getDefaultSharedPreferences(activity).getInt("messengerFontSizeInt", 0));
        assertEquals(18, activity.getFontSize());
        // The buttons work from the number in the text field: at 1 a decrease leaves it at 1,
        // while 40 drops to 39.
        size.setText("1");
        dialog.findViewById(R.id.decreaseImage).performClick();
        assertEquals("1", size.getText().toString());
        size.setText("40");
        dialog.findViewById(R.id.decreaseImage).performClick();
        assertEquals("39", size.getText().toString());

        menu(activity).performIdentifierAction(R.id.EditMode, 0);
        // Edit mode turns JavaScript off, and overrideUrlLoading returns true for a link while it
        // is on, so the WebView does not follow it.
        assertTrue(activity.editMode);
        assertFalse(web(activity).getSettings().getJavaScriptEnabled());
        assertTrue(WebViewActivity.Companion.overrideUrlLoading(activity, "https://m.facebook.com/x"));
        menu(activity).performIdentifierAction(R.id.EditMode, 0);
        assertFalse(activity.editMode);

        // The status bar gets the colour ColorUtils derives from the toolbar colour, and for this
        // dark blue the foreground turns white.
        activity.onToolbarColorSet(0xFF3B5998);
        assertEquals(ColorUtils.statusBarColor(0xFF3B5998), activity.getWindow().getStatusBarColor());
        assertEquals(Color.WHITE, activity.getForegroundColor());
        // The home (up) item finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /** Download offers the image the page showed, or a video with Open With. */
    @Test
    public void downloadShownMedia() throws Exception {
        WebViewActivity activity = open(R.id.tileMobileFacebook);
        // Loading an image URL makes Download visible; the suggested name still ends in .jpg
        // although the URL has a ?x=1 query after the extension.
        WebViewActivity.Companion.overrideUrlLoading(activity, "https://img.test/p.jpg?x=1");
        assertTrue(menu(activity).findItem(R.id.Download).isVisible());
        menu(activity).performIdentifierAction(R.id.Download, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.askForDownloadimage), dialog.getTitleView().getText().toString());
        assertTrue(((EditText) dialog.getCustomView()).getText().toString().endsWith(".jpg"));

        shadowOf(web(activity)).getWebViewClient().onLoadResource(web(activity), "https://video.test/v.mp4");
        menu(activity).performIdentifierAction(R.id.Download, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", view.getType());
        assertEquals("https://video.test/v.mp4", view.getDataString());
    }

    /** The screenshot dialog's Share writes a PNG and shares it through the FileProvider. */
    @Test
    public void screenshotShares() throws Exception {
        WebViewActivity activity = open(R.id.tileMobileFacebook);
        menu(activity).performIdentifierAction(R.id.ShareScreenShotid, 0);
        // Moves the paused clock on by 1.1 s, so work the menu action delayed by up to that long
        // has run and the dialog exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The PNG is written to images/image.png under the cache directory before the share
        // starts.
        assertTrue(new File(activity.getCacheDir(), "images/image.png").length() > 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The provider's authority plus the shared_images path name, which the provider maps to
        // that cache images directory.
        assertEquals("content://com.ixvolix.unseenbasic.fileprovider/shared_images/image.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    /** Long-press a link: new tab, private tab, web head open browser screens; copy lands on the clipboard. */
    @Test
    public void longPressLinkMenu() throws Exception {
        String link = "https://m.facebook.com/story.php?id=1";
        WebViewActivity activity = open(R.id.tileMobileFacebook);
        RoboMenu menu = contextMenu(activity, WebView.HitTestResult.SRC_ANCHOR_TYPE, link);

        Intent tab = click(menu, R.id.open_in_new_tab);
        assertEquals(WebViewActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(link, tab.getDataString());
        // NEW_DOCUMENT gives the tab its own entry in recents; the incognito extra defaults to
        // true here, so leaving it out would fail the check.
        assertTrue((tab.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);
        assertFalse(tab.getBooleanExtra(BrowserController.EXTRA_KEY_INCOGNITO, true));
        // The private-tab intent is built into a real activity to show that it opens in incognito.
        Activity privateTab = Robolectric.buildActivity(WebViewActivity.class, click(menu, R.id.open_in_private_tab)).setup().get();
        assertTrue(((WebViewActivity) privateTab).getIncognito());
        assertEquals(link, click(menu, R.id.open_in_web_head).getDataString());

        ((RoboMenuItem) menu.findItem(R.id.menu_copy_link)).click();
        Intent copy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CopyToClipboardService.class.getName(), copy.getComponent().getClassName());
        Robolectric.buildIntentService(CopyToClipboardService.class, copy).get().onHandleIntent(copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A link menu opened in a private tab has no open-in-private-tab item.
        assertEquals(null, contextMenu((WebViewActivity) privateTab, WebView.HitTestResult.SRC_ANCHOR_TYPE, link).findItem(R.id.open_in_private_tab));
    }

    /** Starts a page download of url under the given name, as the name dialog's Download does. */
    static void download(WebViewActivity activity, String url, String fileName) {
        // An empty content disposition and a length of 20000, matching what serve() sends for any
        // path.
        shadowOf(web(activity)).getDownloadListener().onDownloadStart(url, "UA", "", "image/jpeg", 20000);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView()).setText(fileName);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** A page download asks for the name, then DownloadTask writes it to MediaStore; swiping its notification cancels it. */
    @Test
    public void pageDownloadWritesFileAndSwipeCancels() throws Exception {
        String url = serve() + "/photo.jpg";
        // Holds the server's reply so the task is still running when its progress notification is
        // swiped.
        hold = new CountDownLatch(1);
        WebViewActivity activity = open(R.id.tileMobileFacebook);
        shadowOf(web(activity)).getDownloadListener().onDownloadStart(url, "UA", "", "image/jpeg", 20000);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.getCustomView();
        // The suggested name is the last path segment of the URL.
        assertEquals("photo.jpg", name.getText().toString());
        name.setText("noextension");
        // A name without an extension is refused with an error on the field and the dialog stays
        // open, so the same dialog takes the next name.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(activity.getString(R.string.download_filename_error), name.getError().toString());
        name.setText("saved.jpg");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The only notification at this point is the download's progress notification.
        Notification progress = shadowOf(manager).getAllNotifications().get(0);
        // Sending the delete intent is what swiping the notification away does; idle runs its
        // receiver, which records one cancelled id.
        progress.deleteIntent.send();
        idle();
        assertEquals(1, DownloadTask.cancelledIds.size());
        // Releasing the reply lets the task go on and find itself cancelled.
        hold.countDown();

        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The insert happens on a background thread, so this polls for at most 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && resolver.getInsertStatements().isEmpty(); i++) Thread.sleep(50);
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        // The images collection on the primary external volume, under the name typed into the
        // dialog.
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), insert.getUri());
        assertEquals("saved.jpg", insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // the cancelled copy is not published: its entry is deleted and no notification or "complete" stays
        Launcher.await(() -> resolver.getDeleteStatements().size() == 1 && shadowOf(manager).getAllNotifications().isEmpty());
        // No update means IS_PENDING was never cleared, so the cancelled entry was never
        // published.
        assertTrue(resolver.getUpdateStatements().isEmpty());

        // a copy that runs through is published and shows "complete" (a second later: the cancelled id is the time's ddHHmmss)
        Thread.sleep(1000);
        // A second download of the same URL, now without the hold.
        download(activity, url, "whole.jpg");
        Launcher.await(() -> activity.getString(R.string.download_complete).equals(
                shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE)));
        // Clearing IS_PENDING to 0 publishes the entry.
        assertEquals(0, resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING).intValue());

        // an unreachable server downloads nothing, and claims nothing
        manager.cancelAll();
        // With the server stopped the connection fails.
        server.stop(0);
        download(activity, url, "lost.jpg");
        Launcher.await(() -> shadowOf(manager).getAllNotifications().isEmpty());
        // The task must end inside this test: a copy still running would touch the next test's state.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits at most 200 × 50 ms = 10 s for the pool's threads to go idle.
        for (int i = 0; i < 200 && pool.getActiveCount() > 0; i++) Thread.sleep(50);
        assertEquals(0, pool.getActiveCount());
        // Runs any main-thread work the finished task posted.
        idle();
    }

    /** The page's DownloadVideo / DownloadImg console messages enqueue downloads (no storage permission needed from Q); LiveStream opens a player. */
    @Test
    public void consoleDownloadsEnqueue() throws Exception {
        WebViewActivity activity = open(R.id.tileMobileFacebook);
        WebChromeClient chrome = shadowOf(web(activity)).getWebChromeClient();
        // ShadowDownloadManager only records requests, so these URLs are never fetched.
        chrome.onConsoleMessage(new ConsoleMessage("DownloadVideo:http://127.0.0.1:9/v.mp4", "", 1, ConsoleMessage.MessageLevel.LOG));
        chrome.onConsoleMessage(new ConsoleMessage("DownloadImg:http://127.0.0.1:9/p.png", "", 1, ConsoleMessage.MessageLevel.LOG));
        // One request per message, and the latest toast is the image one because that message came
        // second.
        assertEquals(2, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertEquals(activity.getString(R.string.context_downloading_image), ShadowToast.getTextOfLatestToast());

        // LiveStream: the redirect is followed to the stream, which goes to a player as a playlist.
        String base = serve();
        // The server answers /live with a 302 to /s.m3u8, so the opened stream shows whether the
        // redirect was followed.
        chrome.onConsoleMessage(new ConsoleMessage("LiveStream:" + base + "/live", "", 1, ConsoleMessage.MessageLevel.LOG));
        Intent chooser = null;
        // The sleep sits in the update clause, so the first check runs at once; each pass runs the
        // main looper so a result posted from the background thread can start the chooser, for at
        // most about 5 s.
        for (int i = 0; i < 100 && chooser == null; i++, Thread.sleep(50)) {
            idle();
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Intent player = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(base + "/s.m3u8", player.getDataString());
        // The player intent names the stream as an HLS playlist.
        assertEquals("application/x-mpegURL", player.getType());
    }

    /** Back goes back in history; at its start a second press within 2 s exits, a later one asks again. */
    @Test
    public void backAndDoubleBackToExit() throws Exception {
        WebViewActivity activity = open(R.id.tileMobileFacebook);
        shadowOf(web(activity)).setCanGoBack(true);
        // With history, back calls goBack instead of leaving.
        activity.onBackPressed();
        assertEquals(1, shadowOf(web(activity)).getGoBackInvocations());
        shadowOf(web(activity)).setCanGoBack(false);

        // Without history, the first press only shows a toast and the screen stays.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2.1 s passes the 2 s window, so the next press counts as a first press again and only
        // toasts; the press after it, still within the window, finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The host has no WebView provider to parse a chooser result; this parses it as the platform does for one file. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // One Uri for RESULT_OK with data, and null for a cancel or a result without data.
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
        }
    }

    /** Upload result reaches the page, fullscreen video, pull to refresh, free-host warning, YouTube. */
    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void uploadFullscreenRefreshWarningAndYoutube() throws Exception {
        WebViewActivity activity = open(R.id.tileMobileFacebook);
        WebChromeClient chrome = shadowOf(web(activity)).getWebChromeClient();
        // A one-slot array so the lambda can hand the result out.
        Uri[][] received = new Uri[1][];
        chrome.onShowFileChooser(web(activity), (ValueCallback<Uri[]>) value -> received[0] = value, new WebChromeClient.FileChooserParams() {
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        });
        // The activity starts the chooser for a result, and receiveResult feeds the picked file
        // back through onActivityResult and the shadowed parseResult.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://files/picked.png");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, received[0][0]);

        View video = new View(activity);
        boolean[] hidden = {false};
        // The flag records that the activity called the custom view's hide callback.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        // The video goes into videoHolder and the toolbar is hidden until onHideCustomView brings
        // it back.
        assertSame(video, ((FrameLayout) activity.findViewById(R.id.videoHolder)).getChildAt(0));
        assertEquals(View.GONE, activity.findViewById(R.id.toolbarHolder).getVisibility());
        chrome.onHideCustomView();
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbarHolder).getVisibility());

        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayoutWebView);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertEquals(1, shadowOf(web(activity)).getReloadInvocations());

        // The 0. host name appears only in the path of a local URL, so the check that raises the
        // warning works on the URL text; accepting it sets pageType to "False".
        shadowOf(web(activity)).getWebViewClient().onPageStarted(web(activity), "http://127.0.0.1:9/0.facebook.com/", null);
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.warning), warning.getTitleView().getText().toString());
        warning.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("False", activity.pageType);

        shadowOf(web(activity)).getWebViewClient().onPageStarted(web(activity), "http://127.0.0.1:9/youtube.com/watch?v=abc", null);
        shadowOf(web(activity)).getWebViewClient().onPageStarted(web(activity), "http://127.0.0.1:9/video.3gp", null);
        assertEquals("http://www.youtube.com/watch?v=abc", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
