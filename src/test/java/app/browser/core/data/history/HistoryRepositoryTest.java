package app.browser.core.data.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import androidx.preference.PreferenceManager;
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
        Thread.sleep(5);
    }

    private List<String> urls() {
        List<String> urls = new java.util.ArrayList<>();
        try (Cursor cursor = repository.loadHistory().toBlocking().first()) {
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
        assertEquals(List.of("http://a.test/", "http://c.test/", "http://b.test/"), urls());
        assertEquals("http://c.test/", repository.getRecents().toBlocking().first().get(1).url);
        assertEquals("http://b.test/", repository.search("bet").toBlocking().first().get(0).url);
        assertEquals("Gamma", repository.getWebsite(new Website("http://c.test/")).toBlocking().first().title);
    }

    @Test
    public void historyOffOrFullIncognitoKeepsNoVisit() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("incognito_mode_pref", true).commit();
        visit("http://a.test/", "Alpha");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("incognito_mode_pref", false)
                .putBoolean("full_incognito_mode", true).commit();
        visit("http://b.test/", "Beta");
        assertEquals(List.of(), urls());
        assertNull(repository.getWebsite(new Website("http://a.test/")).toBlocking().first());
    }

    @Test
    public void swipeDeletesOneAndClearReturnsRowCount() throws Exception {
        visit("http://a.test/", "Alpha");
        visit("http://b.test/", "Beta");
        visit("http://c.test/", "Gamma");
        repository.process(new Website("http://b.test/")).toBlocking().first();
        assertEquals(List.of("http://c.test/", "http://a.test/"), urls());
        assertEquals(2, (int) repository.clearHistory().toBlocking().first());
        assertEquals(List.of(), urls());
    }
}
