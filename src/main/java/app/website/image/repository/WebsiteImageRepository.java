/*
 * Builds Website records from a live page and fetches their icons. searchWebsites parses the head
 * returned by fetchHead with jsoup, using the page URL as the base. getBitmapWithColor downloads
 * the icon at faviconUrl and pairs it with the website's own themeColor. Both override
 * WebsiteStore's local versions, so code holding a WebsiteStore gets network results here. The
 * head is fetched only when the Observable is subscribed, while the icon download blocks the
 * calling thread.
 */
package app.website.image.repository;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Pair;

import app.web.util.WebUtilsKt;
import app.website.image.store.WebsiteStore;

import com.ixvolix.unseenbasic.data.website.model.Website;

import java.io.InputStream;
import java.net.HttpURLConnection;

import rx.Observable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import timber.log.Timber;

/**
 * The remote website store: reads a page's head over HTTP for its title, theme colour, icon,
 * canonical and AMP addresses, and fetches the icon.
 */
public class WebsiteImageRepository extends WebsiteStore {

    public WebsiteImageRepository(Application application) {
        super(application);
    }

    @Override
    public Observable<Website> searchWebsites(String url) {
        // fromCallable delays the fetch until subscription, and any exception from fetching or
        // parsing reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            Document head = Jsoup.parse(WebUtilsKt.fetchHead(url), url);
            Website website = new Website(url);
            // An empty title element is stored as null, not as an empty string.
            website.title = head.title().isEmpty() ? null : head.title();
            Element themeColor = head.selectFirst("meta[name=theme-color]");
            if (themeColor != null) {
                try {
                    // If the content can't be parsed, for example an empty value, the error is
                    // logged and color keeps its default.
                    website.color = Color.parseColor(themeColor.attr("content").trim());
                } catch (IllegalArgumentException e) {
                    Timber.e(e);
                }
            }
            // ~= is a case-insensitive regex match on the whole rel value, so "icon", "shortcut
            // icon" and "apple-touch-icon" all match, and the first in document order wins.
            Element icon = head.selectFirst("link[rel~=(?i)icon]");
            website.faviconUrl = WebUtilsKt.resolveUrl(url, icon != null ? icon.attr("href") : "favicon.ico");
            Element canonical = head.selectFirst("link[rel=canonical]");
            website.canonicalUrl = canonical == null ? null : WebUtilsKt.resolveUrl(url, canonical.attr("href"));
            Element amp = head.selectFirst("link[rel=amphtml]");
            website.ampUrl = amp == null ? null : WebUtilsKt.resolveUrl(url, amp.attr("href"));
            return website;
        });
    }

    /** The site's icon (null when it can't be fetched) with its theme colour. */
    @Override
    public Pair<Bitmap, Integer> getBitmapWithColor(Website website) {
        Bitmap bitmap = null;
        // This uses the same favicon.ico fallback as searchWebsites when no icon address was
        // stored.
        String iconUrl = website.faviconUrl != null ? website.faviconUrl : WebUtilsKt.resolveUrl(website.url, "favicon.ico");
        try {
            HttpURLConnection connection = WebUtilsKt.openConnection(iconUrl, 10000);
            // try-with-resources closes the stream before the finally block disconnects.
            try (InputStream stream = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(stream);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // The colour is returned whether or not the icon loaded.
        return new Pair<>(bitmap, website.themeColor());
    }
}
