/*
 * Drives the article reader against a local HTTP server that answers /tides with one article page
 * and every other path with a 404. Tests open a page as the app does, through the browser
 * controller or the intercept screen, then replay the started intent into a Robolectric-built
 * activity. The rows helper waits until the reader shows either its list or its error view, then
 * lays the list out so view holders exist for the asserted positions. A latch lets a test keep the
 * GET of /tides waiting to observe the loading state, and pageFetches tells whether a later open
 * fetched again. stop releases any waiting request before stopping the server.
 */
package com.ixvolix.unseenbasic.article;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.di.app.AppComponentImpl;
import app.settings.ui.AppSettings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.browsing.article.ArticleActivity;
import com.ixvolix.unseenbasic.browsing.article.ImageViewActivity;
import com.ixvolix.unseenbasic.browsing.article.view.ElasticDragDismissFrameLayout;
import com.ixvolix.unseenbasic.browsing.browserintercept.BrowserInterceptActivity;
import com.ixvolix.unseenbasic.data.website.model.Website;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ixvolix.unseenbasic.start.Launcher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * The nav menu and the empty paragraph are expected to be left out: the reader shows five
     * rows, with the title at 1, paragraphs at 2 and 4, the figure caption at 3 and the link row
     * at 0.
     */
    static final String PAGE = "<html><head><title>Tide tables</title></head><body><nav><p>Menu</p></nav><article>"
            + "<p>First paragraph.</p><p></p><figure><img src=\"/pic.png\"><figcaption>A harbour</figcaption></figure>"
            + "<p>Second paragraph.</p></article></body></html>";

    HttpServer server;
    /**
     * Counts only GET requests for /tides; HEAD requests and other paths leave it unchanged.
     */
    final AtomicInteger pageFetches = new AtomicInteger();
    /**
     * A count of zero makes await return at once, so requests only wait when a test swaps in a
     * latch of one.
     */
    CountDownLatch hold = new CountDownLatch(0);
    String base;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/tides");
            // Only a GET of /tides waits on the latch and is counted, so a HEAD probe of the same
            // path is answered without delay.
            if (found && exchange.getRequestMethod().equals("GET")) {
                pageFetches.incrementAndGet();
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            byte[] body = (found ? PAGE : "gone").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            // For HEAD, -1 tells HttpServer that no body follows; for GET the length is the byte
            // count of whichever body was chosen.
            exchange.sendResponseHeaders(found ? 200 : 404, exchange.getRequestMethod().equals("HEAD") ? -1 : body.length);
            exchange.getResponseBody().write(exchange.getRequestMethod().equals("HEAD") ? new byte[0] : body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Counting down first frees a handler thread still blocked in hold.await before stop(0)
        // closes the server.
        hold.countDown();
        server.stop(0);
    }

    /** Opens the URL as tab type 2 through the app's BrowserController, as article mode does. */
    ArticleActivity open(String url) {
        Valvavex app = (Valvavex) RuntimeEnvironment.getApplication();
        ((AppComponentImpl) app.appComponents).browserController.get().launchWebsite(app, new Website(url), true, false, false, true, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, which begins loading the page.
        return Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    }

    static RecyclerView rows(ArticleActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for either outcome, so the failure test can reuse this helper once the error view
        // is shown.
        await(() -> list.getVisibility() == View.VISIBLE || activity.findViewById(R.id.articleError).getVisibility() == View.VISIBLE);
        // A fixed 480 by 4000 pixel size gives the list room to bind every row up to position 4,
        // so findViewHolderForAdapterPosition returns holders for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.articleText)).getText().toString();
    }

    /** Loading, then the title and paragraphs; a second open comes from the disk cache without fetching. */
    @Test
    public void articleOpensAsTabTypeTwoAndIsServedFromTheCacheAfter() throws Exception {
        // Holding the GET keeps the reader in its loading state long enough to check the loading
        // view before any content arrives.
        hold = new CountDownLatch(1);
        ArticleActivity activity = open(base + "/tides");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.articleLoading).getVisibility());
        // Releasing the latch lets the waiting handler send the page so the reader can finish
        // loading.
        hold.countDown();
        RecyclerView list = rows(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.articleLoading).getVisibility());
        assertEquals("Tide tables", text(list, 1));
        assertEquals("First paragraph.", text(list, 2));
        assertEquals("A harbour", text(list, 3));
        assertEquals("Second paragraph.", text(list, 4));
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(1, pageFetches.get());
        activity.finish();

        // The second reader is opened after the first finished; its content matches while the
        // fetch count stays at one.
        RecyclerView again = rows(open(base + "/tides"));
        assertEquals("Second paragraph.", text(again, 4));
        assertEquals(1, pageFetches.get());
    }

    /** A page that can't be fetched shows the error state; its prefetch reports false instead of crashing. */
    @Test
    public void failedPageShowsTheErrorState() throws Exception {
        ArticleActivity activity = open(base + "/missing");
        rows(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.articleError).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());

        // A one-element array lets the callback lambda store its result; null means the callback
        // has not run yet.
        Boolean[] result = new Boolean[1];
        Valvavex app = (Valvavex) RuntimeEnvironment.getApplication();
        ((AppComponentImpl) app.appComponents).articleLoader.get().loadArticle(Uri.parse(base + "/missing"), success -> result[0] = success);
        await(() -> result[0] != null);
        assertEquals(false, result[0]);
    }

    /** Sends a link as another app does, with article mode on, and returns the screen it opens in. */
    static String openWithArticleMode(String url) {
        Valvavex app = (Valvavex) RuntimeEnvironment.getApplication();
        // apply updates the in-memory preferences at once, so the intercept screen built next
        // already reads article mode as on.
        AppSettings.getInstance(app).getSharedPreferences().edit().putBoolean("article_mode_pref", true).apply();
        Robolectric.buildActivity(BrowserInterceptActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        // Polls until the intercept screen has started some activity; peek leaves the intent
        // queued so getNextStartedActivity can still return it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** With article mode on, a link whose article loads opens in the reader. */
    @Test
    public void articleModeOpensAnExtractablePageInTheReader() {
        assertEquals(ArticleActivity.class.getName(), openWithArticleMode(base + "/tides"));
    }

    /** With article mode on, a link whose article doesn't load opens as a website. */
    @Test
    public void articleModeOpensAPageThatDoesNotExtractAsAWebsite() {
        assertEquals(EntryPointsTest.WEBVIEW, openWithArticleMode(base + "/missing"));
    }

    /** The text size seek bar resizes the text at once, Save keeps it for the next article. */
    @Test
    public void textSizeIsAppliedAndRemembered() throws Exception {
        ArticleActivity activity = open(base + "/tides");
        rows(activity);
        shadowOf(activity).clickMenuItem(R.id.menu_article_text_size);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.textSizeSeekbar)).setProgress(27);
        // Runs the work the seek bar change posted to the main looper before the size is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(27, (int) activity.adapter.textSize);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        ArticleActivity next = open(base + "/tides");
        // The size is already 27 on the new reader before its rows are laid out, so it was read
        // from saved settings rather than carried over.
        assertEquals(27, (int) next.adapter.textSize);
        RecyclerView list = rows(next);
        TextView paragraph = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.articleText);
        // getTextSize returns pixels, so the expected 27 sp is multiplied by scaledDensity, with
        // half a pixel of tolerance.
        assertEquals(27f * next.getResources().getDisplayMetrics().scaledDensity, paragraph.getTextSize(), 0.5f);
    }

    /** Tapping an image opens it full screen; the link row opens the page as a website, also in article mode; a long drag closes. */
    @Test
    public void imageOpensFullScreenLinkOpensWebsiteAndDragDismisses() throws Exception {
        // Article mode is turned on so the link-row check covers that case as well.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).getSharedPreferences().edit().putBoolean("article_mode_pref", true).apply();
        ArticleActivity activity = open(base + "/tides");
        RecyclerView list = rows(activity);
        // Position 3 is the figure row; tapping its image starts the full-screen viewer.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.articleImage).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        // The img src /pic.png is resolved against the page's host and port.
        assertEquals(base + "/pic.png", image.getDataString());
        Robolectric.buildActivity(ImageViewActivity.class, image).setup();

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent website = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixvolix.unseenbasic.browsing.webview.WebViewActivity", website.getComponent().getClassName());
        assertEquals(base + "/tides", website.getDataString());

        ElasticDragDismissFrameLayout frame = activity.findViewById(R.id.draggableFrame);
        // An unconsumed scroll of -2000 pixels drags the frame far enough down that stopping the
        // nested scroll finishes the activity.
        frame.onNestedScroll(list, 0, 0, 0, -2000);
        frame.onStopNestedScroll(list);
        assertTrue(activity.isFinishing());
    }
}
