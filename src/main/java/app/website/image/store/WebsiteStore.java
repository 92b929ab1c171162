package app.website.image.store;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;

import app.website.image.model.HostColor;

import com.ixvolix.unseenbasic.data.website.model.Website;

import io.paperdb.Paper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.Observable;

/**
 * The local website store: the websites found so far, by URL, and the theme colour of each host,
 * kept with Paper. WebsiteImageRepository is the remote store of the same type.
 */
public class WebsiteStore {

    public final Application application;

    public WebsiteStore(Application application) {
        this.application = application;
    }

    /** Emits the stored website for the URL, or null. */
    public Observable<Website> searchWebsites(String url) {
        return Observable.fromCallable(() -> Paper.book("websites").read(key(url)));
    }

    public Observable<Website> saveWebsite(Website website) {
        return Observable.fromCallable(() -> {
            Paper.book("websites").write(key(website.url), website);
            return website;
        });
    }

    /** Emits the theme colour stored for the URL's host, -1 when none. */
    public Observable<HostColor> readHostColor(String url) {
        return Observable.fromCallable(() -> new HostColor(Paper.book("colors").read(key(Uri.parse(url).getHost()), -1)));
    }

    public Observable<Integer> saveThemeColor(String host, int color) {
        return Observable.fromCallable(() -> {
            Paper.book("colors").write(key(host), color);
            return color;
        });
    }

    public Pair<Bitmap, Integer> getThemeColor(Website website) {
        return getBitmapWithColor(website);
    }

    /** No icon is kept locally: the colour is the website's own, else its host's. */
    public Pair<Bitmap, Integer> getBitmapWithColor(Website website) {
        int color = website.themeColor();
        if (color == -1 && website.url != null) {
            color = Paper.book("colors").read(key(Uri.parse(website.url).getHost()), -1);
        }
        return new Pair<>(null, color);
    }

    public Pair<Drawable, Integer> getDrawableWithColor(Website website) {
        Pair<Bitmap, Integer> pair = getBitmapWithColor(website);
        return new Pair<>(pair.first == null ? null : new BitmapDrawable(application.getResources(), pair.first), pair.second);
    }

    /** Paper keys are file names, so a URL or host is stored under its SHA-1. */
    public static String key(String name) {
        try {
            StringBuilder key = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(String.valueOf(name).getBytes(StandardCharsets.UTF_8))) {
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
