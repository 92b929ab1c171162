/*
 * Checks the home screen launched through Launcher: the recents list built from history, the site
 * tiles, bottom navigation, the collapsing app bar title and the ad holder. The recents test runs
 * a local HTTP server whose pages take their title from their path. It opens those pages through
 * the search bar and a real WebViewActivity, then waits until the history repository holds each
 * URL. The IO scheduler is swapped for an immediate one before each test and reset afterwards, so
 * repository work runs on the calling thread.
 */
package com.ixvolix.unseenbasic.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;
import com.ixvolix.unseenbasic.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import app.browser.core.data.history.HistoryRepository;
import app.core.common.di.app.AppComponentImpl;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Class name that every intent from the recents and tiles must target; it is compared as a
     * string against the started component.
     */
    static final String BROWSER = "com.ixvolix.unseenbasic.browsing.webview.WebViewActivity";

    @Before
    public void ioOnTheCallingThread() {
        // Schedulers.io() work runs at once on the calling thread, so a history save triggered
        // during a test is complete by the time the call returns.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void resetHooks() {
        // Reset so the swapped scheduler doesn't carry over into other tests in the same process.
        RxJavaHooks.reset();
    }

    /**
     * Advances the main looper's clock by 500 ms and runs everything that falls due, including
     * delayed posts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Pops the next activity intent started through the application, or null if none is queued.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** No visits shows the empty text; sites visited from the home screen are listed newest first and a tap reopens one. */
    @Test
    public void recentsFromHistory() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each page's title is "Page " plus the request path; for example /two gives "Page
            // /two", which lets recents rows be matched to visits.
            byte[] page = ("<html><head><title>Page " + exchange.getRequestURI().getPath() + "</title></head></html>").getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            ActivityController<Activity> home = Launcher.launch();
            Activity activity = home.get();
            idle();
            assertTrue(activity.findViewById(R.id.recent_missing_text).isShown());

            String site = "http://127.0.0.1:" + server.getAddress().getPort();
            visitFromSearchBar(activity, site + "/one");
            // The clock moves one second between the visits so the two history entries have
            // distinct times and a newest-first order can be checked.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            visitFromSearchBar(activity, site + "/two");
            // The list is read after a pause and resume of the home activity, by which point it
            // must reflect both visits.
            home.pause().resume();
            idle();

            RecyclerView recents = activity.findViewById(R.id.recentsList);
            assertEquals(2, recents.getAdapter().getItemCount());
            assertFalse(activity.findViewById(R.id.recent_missing_text).isShown());
            // Child 0 must be the newest visit, /two.
            View newest = recents.getChildAt(0);
            assertEquals("Page /two", ((TextView) newest.findViewById(R.id.recentTitle)).getText().toString());
            assertEquals("Page /one", ((TextView) recents.getChildAt(1).findViewById(R.id.recentTitle)).getText().toString());
            newest.performClick();
            Intent opened = nextStarted();
            assertEquals(BROWSER, opened.getComponent().getClassName());
            assertEquals(site + "/two", opened.getDataString());
        } finally {
            server.stop(0);
        }
    }

    /** Types the address into the home search bar, presses search, and lets the browser screen start loading it. */
    static void visitFromSearchBar(Activity home, String url) {
        EditText field = home.findViewById(R.id.msvEditText);
        field.setText(url);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        WebView webView = browser.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        HistoryRepository history = ((AppComponentImpl) ((Valvavex) home.getApplication()).appComponents).historyRepository.get();
        for (int i = 0; i < 500 && history.getWebsite(new Website(url)).toBlocking().first() == null; i++) {
            idle();
        }
        browser.finish();
    }

    /** Each home tile opens its own site in the browser screen. */
    @Test
    public void tilesOpenTheirSites() throws Exception {
        Activity activity = Launcher.launch().get();
        // tiles and urls are parallel arrays: the i-th tile must open the i-th URL, and the first
        // and sixth tiles share the same URL.
        int[] tiles = {R.id.tileMobileFacebook, R.id.tileBasicFacebook, R.id.tileMessenger, R.id.tilePcFacebook,
                R.id.tileZeroFacebook, R.id.tileStories, R.id.tileActiveFriends, R.id.tileInstagram};
        String[] urls = {"https://m.facebook.com/", "https://mbasic.facebook.com/", "https://www.facebook.com/messages/",
                "https://www.facebook.com/", "https://0.facebook.com/", "https://m.facebook.com/",
                "https://m.facebook.com/buddylist.php?ref=bookmarks", "https://www.instagram.com/"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            Intent opened = nextStarted();
            assertEquals(BROWSER, opened.getComponent().getClassName());
            assertEquals(urls[i], opened.getDataString());
        }
    }

    /** Each bottom-navigation item shows its page (settings, history, home) with its title and hides the others. */
    @Test
    public void bottomNavigationSwitchesThePages() throws Exception {
        HomeActivity activity = (HomeActivity) Launcher.launch().get();
        idle();
        // The bottom bar's children are clicked by index: 0 is home, 1 history and 2 settings, as
        // the assertions below show.
        ViewGroup items = activity.findViewById(R.id.bbn_layoutManager);
        // The pages are fetched once from activeFragmentManager, and their visibility is checked
        // after each switch.
        Fragment home = activity.activeFragmentManager.getPage(R.id.navigation_home);
        Fragment settings = activity.activeFragmentManager.getPage(R.id.navigation_settings);
        items.getChildAt(2).performClick();
        idle();
        assertTrue(settings.isVisible());
        assertFalse(home.isVisible());
        // selectedPosition follows the clicked index, here 2 for settings.
        assertEquals(2, activity.selectedPosition);
        items.getChildAt(1).performClick();
        idle();
        assertTrue(activity.activeFragmentManager.getPage(R.id.navigation_history).isVisible());
        assertFalse(settings.isVisible());
        assertEquals(activity.getString(R.string.title_history), activity.getTitle().toString());
        items.getChildAt(2).performClick();
        idle();
        // Returning to settings from history sets the title back to nav_settings.
        assertEquals(activity.getString(R.string.nav_settings), activity.getTitle().toString());
        items.getChildAt(0).performClick();
        idle();
        assertTrue(home.isVisible());
        assertFalse(settings.isVisible());
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    }

    /** The collapsed app bar shows the toolbar's title, the expanded one a blank. */
    @Test
    public void appBarTitleOnCollapse() throws Exception {
        Activity activity = Launcher.launch().get();
        AppBarLayout appBar = activity.findViewById(R.id.appBarLayout);
        CollapsingToolbarLayout collapsing = activity.findViewById(R.id.collapsingToolbar);
        // Passing false as the second argument skips the animation, so the collapsed state is
        // reached at once.
        appBar.setExpanded(false, false);
        idle();
        assertEquals(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle(), collapsing.getTitle());
        appBar.setExpanded(true, false);
        idle();
        assertEquals(" ", collapsing.getTitle().toString());
    }

    /** The banner's holder stays hidden while no ad loads. */
    @Test
    public void adBannerStaysHiddenWithNoAd() throws Exception {
        Activity activity = Launcher.launch().get();
        // Idled first so any load attempt has run before the holder's visibility is read.
        idle();
        View holder = activity.findViewById(R.id.adsHolder);
        assertEquals(View.GONE, holder.getVisibility());
    }
}
