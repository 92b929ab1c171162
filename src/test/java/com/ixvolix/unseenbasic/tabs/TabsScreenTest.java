/*
 * Tests the Tabs screen against a local HTTP server whose page at /name has the title "Page name".
 * openSites types each URL into the home search bar and keeps the browser intents this starts.
 * openTabs reaches the screen through Settings row 1. rows lays out the list and reads the row
 * titles. Tab loading finishes off the main thread, so each test polls with Launcher.await before
 * asserting.
 */
package com.ixvolix.unseenbasic.tabs;

import static com.ixvolix.unseenbasic.start.Launcher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;
import com.ixvolix.unseenbasic.start.Launcher;
import com.ixvolix.unseenbasic.tabs.ui.TabsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Tabs screen, opened from the launcher through Settings → Tabs. */
@RunWith(RobolectricTestRunner.class)
public class TabsScreenTest {
    private HttpServer server;
    private String base;

    @Before
    public void servePages() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The leading slash is cut, so "/two" yields the name "two" and the title "Page two",
            // which rows later expects.
            String name = exchange.getRequestURI().getPath().substring(1);
            byte[] page = ("<html><head><title>Page " + name + "</title></head><body></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            // The exact length is sent as Content-Length; close then ends the exchange.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }


    /** Opens the sites from the launcher screen's search bar; returns the browser screens they start. */
    private List<Intent> openSites(String... names) throws Exception {
        // Each call launches a new home screen and reads started intents from that one.
        Activity home = Launcher.launch().get();
        List<Intent> started = new ArrayList<>();
        for (String name : names) {
            EditText search = home.findViewById(R.id.msvEditText);
            search.setText(base + name);
            // The keyboard's search action is simulated. The intent it starts is taken next; it is
            // null if nothing started.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            started.add(shadowOf(home).getNextStartedActivity());
        }
        return started;
    }

    private TabsActivity openTabs() throws Exception {
        return Launcher.openFromSettings(1, TabsActivity.class);
    }

    private static List<String> rows(TabsActivity tabs) {
        RecyclerView list = tabs.findViewById(R.id.tabsRecyclerView);
        // A fixed height of 4000 px lets every row be laid out. getChildCount counts only laid-out
        // children, so rows below that height would be missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tab_view_text)).getText().toString());
        }
        return titles;
    }

    private static boolean shows(TabsActivity tabs, int id) {
        return tabs.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsOpenedSitesAndATapBringsThatTabBack() throws Exception {
        openSites("one", "two");
        TabsActivity tabs = openTabs();
        // The whole condition is re-checked each round, and every rows call lays the list out
        // again.
        await(() -> rows(tabs).size() == 2 && rows(tabs).contains("Page one") && rows(tabs).contains("Page two"));
        assertTrue(!shows(tabs, R.id.error));

        // The index from rows matches the child index, because rows reads the children in order.
        int two = rows(tabs).indexOf("Page two");
        ((RecyclerView) tabs.findViewById(R.id.tabsRecyclerView)).getChildAt(two).performClick();
        Intent back = shadowOf(tabs).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(base + "two", back.getDataString());
    }

    @Test
    public void closeAllFinishesTheTabScreensAndEmptiesTheList() throws Exception {
        List<Activity> screens = new ArrayList<>();
        for (Intent intent : openSites("one", "two")) {
            // Only create is run: the browser screens must exist for Close all to finish them.
            screens.add(Robolectric.buildActivity(WebViewActivity.class, intent).create().get());
        }
        TabsActivity tabs = openTabs();
        await(() -> rows(tabs).size() == 2);

        // The FAB opens a confirmation dialog; its positive button confirms.
        tabs.findViewById(R.id.fab).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> rows(tabs).isEmpty() && shows(tabs, R.id.error));
        assertTrue(screens.get(0).isFinishing() && screens.get(1).isFinishing());
    }

    @Test
    public void withNoOpenTabsTheErrorViewShowsAndPullToRefreshReloads() throws Exception {
        TabsActivity tabs = openTabs();
        // With no site opened in this test, the error view is expected in place of the list.
        await(() -> shows(tabs, R.id.error));
        assertTrue(!shows(tabs, R.id.swipeRefreshLayout));
        openSites("three");
        // The refresh listener is read from SwipeRefreshLayout's private field mListener, so a
        // refresh runs without a touch gesture. Renaming that field in the library breaks this
        // step.
        SwipeRefreshLayout swipe = tabs.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        await(() -> rows(tabs).contains("Page three") && !shows(tabs, R.id.error));
        // Back is expected to finish the screen.
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }
}
