/*
 * Serves one HTML page from a local HTTP server and drives WebsiteRepository.searchWebsites
 * against it. The page has a title, a theme-color meta tag and a root-relative amphtml link. The
 * search helper builds a fresh repository over the shared HistoryRepository, subscribes, and pumps
 * the main looper until a Website arrives. The requests counter shows whether a search reached the
 * network, and history shows whether a visit was stored. serve runs before each test; stop
 * afterwards shuts the server and closes the history.
 */
package app.website.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.browser.core.data.history.HistoryRepository;
import app.web.util.WebUtilsKt;
import app.website.image.repository.WebsiteImageRepository;
import app.website.image.store.WebsiteStore;

import com.ixvolix.unseenbasic.data.website.model.Website;
import com.sun.net.httpserver.HttpServer;

import io.paperdb.Paper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Recording a visit: WebsiteRepository.searchWebsites reads the page's head from a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebsiteRepositoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every repository that search builds, so a later search can see what an earlier one
     * stored.
     */
    private final HistoryRepository history = new HistoryRepository(app);
    private HttpServer server;
    private String base;
    /**
     * Incremented by the server's handler thread for every request, whatever the path or method.
     */
    private int requests;

    @Before
    public void serve() throws Exception {
        Paper.init(app);
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default, so the
        // real port is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so any URL under base gets this same page.
        server.createContext("/", exchange -> {
            requests++;
            byte[] page = ("<html>\n<head>\n<title>Local page</title>\n<meta name=\"theme-color\" content=\"#3366cc\">\n"
                    + "<link rel=\"amphtml\" href=\"/amp/page\">\n</head>\n<body>hi</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // The declared length is the exact UTF-8 byte count, so the client gets a fixed-length
            // 200 response.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        history.close();
    }

    /**
     * Returns the first Website emitted, or null if none arrives within 500 rounds of 10 ms (about
     * five seconds); idling the main looper each round lets work posted to the main thread run so
     * the result can reach found.
     */
    private Website search(String url) throws InterruptedException {
        WebsiteRepository repository = new WebsiteRepository(app, new WebsiteStore(app), new WebsiteImageRepository(app), history);
        AtomicReference<Website> found = new AtomicReference<>();
        repository.searchWebsites(url).subscribe(found::set);
        for (int i = 0; i < 500 && found.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found.get();
    }

    @Test
    public void visitIsRecordedWithItsHeadThenFoundLocally() throws Exception {
        Website website = search(base + "/page");
        assertEquals("Local page", website.title);
        // The theme-color #3366cc comes back as an ARGB int with a full alpha byte, giving
        // 0xff3366cc.
        assertEquals(0xff3366cc, website.themeColor());
        Website stored = history.getWebsite(new Website(base + "/page")).toBlocking().first();
        assertEquals("Local page", stored.title);
        // The root-relative href /amp/page is resolved against the page URL, keeping its scheme,
        // host and port.
        assertEquals(base + "/amp/page", stored.ampUrl);
        // the second visit is answered by the local store and still recorded, without a request
        search(base + "/page");
        assertEquals(1, requests);
    }

    /** The head's root-relative links take the page's scheme: an https page's stay https. */
    @Test
    public void rootRelativeLinkOfAnHttpsPageStaysHttps() {
        assertEquals("https://site.test/amp/page", WebUtilsKt.resolveUrl("https://site.test/page", "/amp/page"));
    }

    @Test
    public void unreachablePageGivesPlainWebsiteAndNoVisit() throws Exception {
        // With the server already stopped, the connection to base fails, so the search yields a
        // Website carrying only the URL and nothing is stored in history.
        server.stop(0);
        Website website = search(base + "/page");
        assertEquals(base + "/page", website.url);
        assertNull(website.title);
        assertNull(history.getWebsite(new Website(base + "/page")).toBlocking().first());
    }
}
