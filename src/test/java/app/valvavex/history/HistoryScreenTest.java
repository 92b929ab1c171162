/*
 * Drives the history page end to end under Robolectric. visit writes straight to the app's
 * HistoryRepository, while visitInBrowser goes through the browser screen against a local HTTP
 * server. openHistory launches the app and switches to the history tab. Tests then compare rows,
 * read from the RecyclerView, with table, read from the repository. Asynchronous loading is waited
 * out with Launcher.await. The tests cover newest-first order, pull to refresh, swipe delete,
 * clear all with its snackbar count, row and AMP taps, loading while scrolling, and the history
 * and full incognito switches.
 */
package app.valvavex.history;

import static com.ixvolix.unseenbasic.start.Launcher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.core.data.history.HistoryRepository;
import app.core.common.di.app.AppComponentImpl;
import app.web.util.WebUtilsKt;
import app.websites.BrowserController;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;
import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.start.Launcher;
import com.sun.net.httpserver.HttpServer;


import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The history page of the home screen, as a user reaches it from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HistoryScreenTest {

    private final Valvavex app = (Valvavex) RuntimeEnvironment.getApplication();
    /**
     * Taken from the app's own component rather than built here, so saves in the test go to the
     * store the screen loads from.
     */
    private final HistoryRepository history = ((AppComponentImpl) app.appComponents).historyRepository.get();
    private Activity activity;
    private HistoryFragment fragment;

    private void visit(String url, String ampUrl) throws InterruptedException {
        Website website = new Website(url);
        website.title = "Title of " + url;
        website.ampUrl = ampUrl;
        history.saveWebsite(website).toBlocking().first();
        // Waits 5 ms so each visit is newer than the previous one, giving the newest-first order
        // the tests assert.
        Thread.sleep(5);
    }

    /** Opens the page in the browser screen as a home tile does; the page starting loads its details. */
    private void visitInBrowser(String url) throws InterruptedException {
        BrowserController controller = ((AppComponentImpl) app.appComponents).browserController.get();
        // Under Robolectric, opening the website only records the started activity; the intent is
        // read back next and used to build the browser screen.
        WebUtilsKt.openWebsite(controller, app, new Website(url), false, false, false, false, false, 124, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.webView);
        // The registered client's onPageStarted is called directly, since the shadow WebView does
        // not drive the client itself.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        // The save completes after onPageStarted returns, so this polls until the repository holds
        // a row for the url.
        await(() -> history.getWebsite(new Website(url)).toBlocking().first() != null);
        Thread.sleep(5);
    }


    private RecyclerView list() {
        return fragment.requireView().findViewById(R.id.historyList);
    }

    private View row(int position) {
        // Throws NullPointerException for a position that has no laid-out holder.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** The addresses the list's rows show ("" for a row not laid out or not loaded yet). */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Counts come from the adapter but text comes from holders, so a position without a holder
        // gives "" instead of being dropped. This keeps indexes aligned with adapter positions.
        for (int i = 0; i < fragment.historyAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(i);
            rows.add(holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.historyItemUrl)).getText().toString());
        }
        return rows;
    }

    private List<String> table() {
        List<String> urls = new ArrayList<>();
        // Reads the store directly, bypassing the screen, so a test can compare what the list
        // shows with what is saved.
        for (Website website : HistoryRepository.list(history.loadHistory().toBlocking().first())) {
            urls.add(website.url);
        }
        return urls;
    }

    /** Launches the app and taps the history item of the bottom navigation. */
    private void openHistory(int rows) throws Exception {
        activity = Launcher.launch().get();
        ((ViewGroup) activity.findViewById(R.id.bbn_layoutManager)).getChildAt(1).performClick();
        // Runs pending main-looper work, so the page switch the click starts has happened before
        // the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (HistoryFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("page:" + R.id.navigation_history);
        assertTrue(fragment.isVisible());
        assertEquals(activity.getString(R.string.title_history), activity.getTitle().toString());
        // Waits for the expected row count and for text in the last of the first five rows. The
        // cap at 5 checks a row that is on screen even in a long list. Example: rows = 50 checks
        // index 4, and rows = 0 only checks that the list is empty.
        await(() -> rows().size() == rows && (rows == 0 || !rows().get(Math.min(rows, 5) - 1).isEmpty()));
    }

    @Test
    public void visitedSitesListNewestFirstAndPullToRefreshReloads() throws Exception {
        // Port 0 lets the system pick a free port, read back below. The handler serves each path
        // an HTML page titled Page plus that path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = ("<html><head><title>Page " + exchange.getRequestURI().getPath() + "</title></head></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            visitInBrowser(base + "/one");
            visitInBrowser(base + "/two");
            visitInBrowser(base + "/three");
        } finally {
            // The server is needed only while pages load, so it is stopped before the history
            // screen opens.
            server.stop(0);
        }
        openHistory(3);
        // Newest first: the last page visited, /three, is the top row.
        assertEquals(List.of(base + "/three", base + "/two", base + "/one"), rows());
        // The title came from the served HTML, which shows the browser visit saved the page's
        // title as well as its url.
        assertEquals("Page /three", ((TextView) row(0).findViewById(R.id.historyItemTitle)).getText().toString());

        visit("http://four.test/", null);
        SwipeRefreshLayout refresh = fragment.requireView().findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // four.test was saved after the list loaded, so it can appear on top only through the
        // reload, and the spinner must also have stopped.
        await(() -> rows().size() == 4 && rows().get(0).equals("http://four.test/") && !refresh.isRefreshing());
    }

    /** A refresh shows none of the rows of the cursor before it (a deleted site, or one site twice). */
    @Test
    public void swipeDeletesOneRowForGoodAndALaterRefreshShowsTheTable() throws Exception {
        visit("http://one.test/", null);
        visit("http://two.test/", null);
        visit("http://three.test/", null);
        openHistory(3);
        // ItemTouchHelper attaches itself to the list as an item decoration, and here it is the
        // first one.
        ItemTouchHelper touchHelper = (ItemTouchHelper) list().getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = org.robolectric.util.ReflectionHelpers.getField(touchHelper, "mCallback");
        // Position 1 is two.test in the newest-first list; the callback is invoked as a finished
        // left swipe would invoke it.
        callback.onSwiped(list().findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        await(() -> rows().equals(List.of("http://three.test/", "http://one.test/")));
        // Checks that the delete reached the store, not only the adapter.
        assertEquals(List.of("http://three.test/", "http://one.test/"), table());

        visit("http://four.test/", null);
        SwipeRefreshLayout refresh = fragment.requireView().findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Compared with table() rather than a fixed list, so the refreshed rows must equal the
        // store exactly: four.test first, no two.test, and no row doubled.
        await(() -> rows().equals(table()) && !refresh.isRefreshing());
    }

    @Test
    public void clearAllAsksThenEmptiesAndCountsInSnackbar() throws Exception {
        visit("http://one.test/", null);
        visit("http://two.test/", null);
        visit("http://three.test/", null);
        openHistory(3);
        assertTrue(((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.history_clear).isVisible());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.history_clear));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.history_deletion_confirmation_content), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // An empty list together with the error view shown marks the emptied state.
        await(() -> rows().isEmpty() && fragment.requireView().findViewById(R.id.error).isShown());
        List<String> texts = new ArrayList<>();
        Launcher.visibleTexts(activity.findViewById(R.id.coordinatorLayout), texts);
        // The snackbar counts the deleted rows, so with three visits it reads 3 items deleted; the
        // collected texts are printed if the check fails.
        assertTrue(texts.toString(), texts.contains("3 items deleted"));
    }

    @Test
    public void tapOpensTheSiteAndAmpOpensItsAmpForm() throws Exception {
        visit("http://plain.test/", null);
        // Saved last, so the AMP site is row 0 and the plain site is row 1.
        visit("http://news.test/story", "http://news.test/amp/story");
        openHistory(2);
        View ampRow = row(0);
        // The AMP button stays hidden for a site saved without an ampUrl.
        assertEquals(View.GONE, row(1).findViewById(R.id.historyItemAmp).getVisibility());
        row(1).performClick();
        // A row tap starts an activity whose data is the site's url.
        assertEquals("http://plain.test/", shadowOf(activity).getNextStartedActivity().getDataString());
        ampRow.findViewById(R.id.historyItemAmp).performClick();
        Intent amp = shadowOf(activity).getNextStartedActivity();
        // The AMP button opens ampUrl rather than url.
        assertEquals("http://news.test/amp/story", amp.getDataString());

        // a tap on a row the list has yet to place again (a refresh's notifyDataSetChanged, before the next layout) does nothing
        View plainRow = row(1);
        // Until the next layout, every holder's adapter position reads as unknown, and no layout
        // runs before the clicks below.
        fragment.historyAdapter.notifyDataSetChanged();
        plainRow.performClick();
        ampRow.findViewById(R.id.historyItemAmp).performClick();
        // Neither stale click started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scrollingDownLoadsTheRowsComingIntoView() throws Exception {
        for (int i = 0; i < 50; i++) {
            // Fifty visits with site0 the oldest, so in the newest-first list index i holds
            // site(49 - i): index 49 is site0 and index 45 is site4.
            visit("http://site" + i + ".test/", null);
        }
        openHistory(50);
        // Scrolls far past the end; the list stops at its last rows.
        list().scrollBy(0, 100000);
        // Rows read "" until their data arrives, so this passes only once the bottom rows have
        // loaded after the scroll.
        await(() -> rows().get(49).equals("http://site0.test/") && rows().get(45).equals("http://site4.test/"));
    }

    @Test
    public void historyOffKeepsNoVisitAndFullIncognitoExplains() throws Exception {
        // Opened with no history, so the wait in openHistory only needs the list to be empty.
        openHistory(0);
        Switch historySwitch = fragment.requireView().findViewById(R.id.historySwitch);
        Switch incognitoSwitch = fragment.requireView().findViewById(R.id.fullIncognitoModeSwitch);
        assertTrue(historySwitch.isChecked());
        // Tapping the card flips the switch, which turns history off.
        fragment.requireView().findViewById(R.id.historyCard).performClick();
        assertFalse(historySwitch.isChecked());
        visit("http://hidden.test/", null);
        // With history off, a save through the repository leaves the history empty.
        assertTrue(HistoryRepository.list(history.loadHistory().toBlocking().first()).isEmpty());

        // History is turned back on first, so the next checks show full incognito switching it
        // off.
        historySwitch.performClick();
        fragment.requireView().findViewById(R.id.fullIncognitoModeCard).performClick();
        assertTrue(incognitoSwitch.isChecked());
        assertFalse(historySwitch.isChecked());
        // The choice is stored under full_incognito_mode in the default shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("full_incognito_mode", false));
        // Advances the main looper by 300 ms so the explanation dialog, shown after a delay, is up
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        MaterialDialog explanation = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.full_incognito_mode_explanation), explanation.getContentView().getText().toString());
        visit("http://hidden.test/", null);
        // With full incognito on, a visit again leaves the history empty.
        assertTrue(HistoryRepository.list(history.loadHistory().toBlocking().first()).isEmpty());
    }
}
