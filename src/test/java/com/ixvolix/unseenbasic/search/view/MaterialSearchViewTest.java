/*
 * Exercises the home screen's search view from typing to the started intent. A local HTTP server
 * on a free port answers suggestion requests, and its address reaches the app through the
 * net.suggestions.endpoint system property, which is set before HomeActivity is launched.
 * Submitted text goes through the editor's search action, and the intent that was started is then
 * inspected. Suggestions are gathered by polling the adapter while idling the main looper. History
 * entries are written directly through the app's history repository, and tests switch the server's
 * status, stop it, or drop the active network to see what still shows.
 */
package com.ixvolix.unseenbasic.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.home.HomeActivity;
import com.ixvolix.unseenbasic.start.Launcher;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.browser.core.data.history.HistoryRepository;
import app.browser.core.search.suggestion.model.SuggestionItem;
import app.core.common.di.app.AppComponentImpl;
import com.ixvolix.unseenbasic.Valvavex;

@RunWith(RobolectricTestRunner.class)
public class MaterialSearchViewTest {
    private Application app;
    private HomeActivity home;
    private MaterialSearchView searchView;
    private EditText editText;
    private HttpServer server;
    /**
     * Every query the server received, in order, so tests can assert which terms reached the
     * network and how many times.
     */
    private final List<String> asked = new ArrayList<>();
    /**
     * HTTP status the handler replies with; a test sets 500 to make the server fail while still
     * sending a body.
     */
    private int status = 200;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; the actual port is read back below to build the
        // endpoint.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/complete", exchange -> {
            // Drops the first two characters of the query, the "q=" prefix, so the query "q=news"
            // is recorded as "news".
            String q = exchange.getRequestURI().getQuery().substring(2);
            asked.add(q);
            // Replies with an array holding the query and two completions; for "news" the body is
            // ["news",["news one","news two"]].
            byte[] body = ("[\"" + q + "\",[\"" + q + " one\",\"" + q + " two\"]]").getBytes("UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("net.suggestions.endpoint",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/complete?q=");
        home = (HomeActivity) Launcher.launch().get();
        searchView = home.findViewById(R.id.materialSearchView);
        editText = searchView.findViewById(R.id.msvEditText);
    }

    /**
     * Clears the property and stops the server, so a later test doesn't inherit an endpoint with
     * nothing behind it.
     */
    @After
    public void tearDown() {
        System.clearProperty("net.suggestions.endpoint");
        server.stop(0);
    }

    /**
     * Submits text as if the keyboard's search key were pressed and returns the next activity
     * intent the application started, or null if none was started.
     */
    private Intent search(String text) {
        editText.setText(text);
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 seconds), until the adapter holds at least count
     * items. The extra 100 ms and the final idle let late results land, so a test expecting one
     * item would also catch an unwanted extra one.
     */
    private List<SuggestionItem> suggestionsFor(String text, int count) throws Exception {
        searchView.performClick();
        editText.setText(text);
        for (int i = 0; i < 250 && searchView.adapter.getItemCount() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return searchView.adapter.suggestions;
    }

    /**
     * Saves a titled website through the app's own history repository and blocks until the save
     * emits, so the entry exists before suggestions are asked for.
     */
    private void visit(String url, String title) {
        HistoryRepository history = ((AppComponentImpl) ((Valvavex) app).appComponents).historyRepository.get();
        Website website = new Website(url);
        website.title = title;
        history.saveWebsite(website).toBlocking().first();
    }

    private static List<String> titles(List<SuggestionItem> items) {
        List<String> titles = new ArrayList<>();
        for (SuggestionItem item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void typedAddressOpensItAndTypedWordsOpenTheirSearch() {
        assertEquals("https://example.org/page", search("example.org/page").getDataString());
        // Leading and trailing spaces are dropped and the inner space is encoded as "+" in the
        // search URL.
        assertEquals("https://www.google.com/search?q=two+words", search("  two words ").getDataString());
        // After a submission the field is left empty.
        assertEquals("", editText.getText().toString());
    }

    @Test
    public void historyAndServerSuggestionsShowAndATapOpensOne() throws Exception {
        visit("https://news.example.org/", "News");
        List<SuggestionItem> items = suggestionsFor(" news ", 3);
        // network terms first, then the visited site; the server was asked the trimmed query
        assertEquals(List.of("news one", "news two", "News"), titles(items));
        assertEquals(List.of("news"), asked);

        RecyclerView list = searchView.findViewById(R.id.msvSuggestions);
        // Measure and layout are needed before view holders exist for positions 0 and 2.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Position 2 is the history entry and opens its own URL; position 0 is a server term and
        // opens a search for that term.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("https://news.example.org/", shadowOf(app).getNextStartedActivity().getDataString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://www.google.com/search?q=news+one", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void failingOrUnreachableServerStillLeavesHistorySuggestions() throws Exception {
        visit("https://news.example.org/", "News");
        // A 500 reply, and then no server at all, must each leave the history match in place.
        status = 500;
        assertEquals(List.of("News"), titles(suggestionsFor("new", 1)));
        server.stop(0);
        assertEquals(List.of("News"), titles(suggestionsFor("news", 1)));
    }

    @Test
    public void offlineTheServerIsNotAsked() throws Exception {
        visit("https://news.example.org/", "News");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService("connectivity");
        // A null active network marks the device offline; the empty asked list then shows that the
        // server was never called.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(List.of("News"), titles(suggestionsFor("news", 1)));
        assertEquals(List.of(), asked);
    }

    @Test
    public void focusShowsTheShadowAndMovesTheBottomBarAwayLosingItUndoesBoth() {
        View shadow = home.findViewById(R.id.shadowView);
        View bottomBar = home.findViewById(R.id.bottomNavigation);
        // the bar covers only the bottom of the home page, whose tiles stay tappable
        assertTrue(searchView.getHeight() < home.findViewById(R.id.coordinatorLayout).getHeight() / 4);
        assertFalse(editText.hasFocus());
        searchView.performClick();
        assertTrue(editText.hasFocus());
        assertEquals(View.VISIBLE, shadow.getVisibility());
        // Idling one second lets the bar's slide finish before its offset is read; an offset of
        // more than half its height means it has moved out of view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bottomBar.getTranslationY() > bottomBar.getHeight() / 2f);
        searchView.loseFocus(null);
        assertFalse(editText.hasFocus());
        assertEquals(View.GONE, shadow.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After focus is lost and a second has passed, the bar must be back within 1 pixel of its
        // resting place.
        assertEquals(0f, bottomBar.getTranslationY(), 1f);
    }
}
