/*
 * Checks HistoryRepository ordering under Robolectric. visit saves one website and blocks until
 * the save emits; urls reads the history cursor back into addresses; close releases the repository
 * after each test. The one test expects a revisit to move the address to the front, not to add a
 * second row.
 */
package app.browser.core.data.history;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.ixvolix.unseenbasic.data.website.model.Website;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryRepositoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final HistoryRepository repository = new HistoryRepository(app);

    @After
    public void close() {
        repository.close();
    }

    private void visit(String url, String title) throws InterruptedException {
        Website website = new Website(url);
        website.title = title;
        repository.saveWebsite(website).toBlocking().first();
        // Spaces saves at least 5 ms apart, so each later visit is strictly newer than the one
        // before it.
        Thread.sleep(5);
    }

    private List<String> urls() {
        List<String> urls = new java.util.ArrayList<>();
        try (Cursor cursor = repository.loadHistory().toBlocking().first()) {
            // try-with-resources closes the cursor once its rows have been copied into urls.
            for (Website w : HistoryRepository.list(cursor)) urls.add(w.url);
        }
        return urls;
    }

    @Test
    public void visitsListNewestFirstAndRevisitMovesToTop() throws Exception {
        visit("http://a.test/", "Alpha");
        visit("http://b.test/", "Beta");
        visit("http://c.test/", "Gamma");
        visit("http://a.test/", "Alpha");
        // Four visits give three rows, a.test on top because its revisit is newest, then c.test
        // and b.test.
        assertEquals(List.of("http://a.test/", "http://c.test/", "http://b.test/"), urls());
    }
}
