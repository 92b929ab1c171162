package app.browser.core.data.history;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.settings.ui.AppSettings;
import app.website.columns.WebsiteColumns;

import com.ixvolix.unseenbasic.data.website.model.Website;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The visited websites, one row per URL in the history table (columns as WebsiteColumns names
 * them), newest visit first. A visit is kept only while history is on and full incognito is off.
 */
public class HistoryRepository extends SQLiteOpenHelper {

    public static final String DATABASE = "history.db";
    public static final String TABLE = "history";

    public final Context context;

    public HistoryRepository(Application application) {
        super(application, DATABASE, null, 1);
        this.context = application;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[] columns = WebsiteColumns.columns;
        db.execSQL("CREATE TABLE " + TABLE + " (" + columns[0] + " TEXT PRIMARY KEY, " + columns[1] + " TEXT, "
                + columns[2] + " TEXT, " + columns[3] + " TEXT, " + columns[4] + " INTEGER, " + columns[5] + " TEXT, "
                + columns[6] + " INTEGER, " + columns[7] + " INTEGER, " + columns[8] + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** True while visits may be kept: the history switch on (incognito_mode_pref false) and full incognito off. */
    public boolean isRecording() {
        AppSettings settings = AppSettings.getInstance(context);
        return !settings.sharedPreferences.getBoolean("incognito_mode_pref", false) && !settings.isFullIncognito();
    }

    /** Records a visit of the website (or refreshes its row); emits the website. */
    public Observable<Website> saveWebsite(Website website) {
        return Observable.fromCallable(() -> {
            if (website != null && website.url != null && isRecording()) {
                long now = System.currentTimeMillis();
                ContentValues values = toValues(website);
                values.put(WebsiteColumns.columns[8], now);
                SQLiteDatabase db = getWritableDatabase();
                if (db.update(TABLE, values, WebsiteColumns.columns[0] + " = ?", new String[]{website.url}) == 0) {
                    values.put(WebsiteColumns.columns[7], now);
                    db.insert(TABLE, null, values);
                }
            }
            return website;
        });
    }

    /** Emits the stored website with the same URL, or null. */
    public Observable<Website> getWebsite(Website website) {
        return Observable.fromCallable(() -> {
            try (Cursor cursor = getReadableDatabase().query(TABLE, null, WebsiteColumns.columns[0] + " = ?",
                    new String[]{website.url}, null, null, null)) {
                return cursor.moveToFirst() ? fromCursor(cursor) : null;
            }
        });
    }

    /** All visits, newest first. */
    public Observable<Cursor> loadHistory() {
        return Observable.fromCallable(() -> {
            Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null,
                    WebsiteColumns.columns[8] + " DESC");
            cursor.getCount();
            return cursor;
        });
    }

    /** Deletes every visit; emits the number of rows deleted. */
    public Observable<Integer> clearHistory() {
        return Observable.fromCallable(() -> getWritableDatabase().delete(TABLE, "1", null));
    }

    /** Deletes the visit of this website; emits the website. */
    public Observable<Website> deleteWebsite(Website website) {
        return Observable.fromCallable(() -> {
            getWritableDatabase().delete(TABLE, WebsiteColumns.columns[0] + " = ?", new String[]{website.url});
            return website;
        });
    }

    /** Visits whose URL or title contains the query, newest first. */
    public Observable<List<Website>> search(String query) {
        return Observable.fromCallable(() -> {
            String like = "%" + query + "%";
            return list(getReadableDatabase().query(TABLE, null,
                    WebsiteColumns.columns[0] + " LIKE ? OR " + WebsiteColumns.columns[1] + " LIKE ?",
                    new String[]{like, like}, null, null, WebsiteColumns.columns[8] + " DESC"));
        });
    }

    /** The visited websites, newest first. */
    public Observable<List<Website>> getRecents() {
        return loadHistory().map(HistoryRepository::list);
    }

    public static List<Website> list(Cursor cursor) {
        List<Website> websites = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                websites.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return websites;
    }

    public static Website fromCursor(Cursor cursor) {
        String[] columns = WebsiteColumns.columns;
        Website website = new Website(cursor.getString(cursor.getColumnIndexOrThrow(columns[0])));
        website.title = cursor.getString(cursor.getColumnIndexOrThrow(columns[1]));
        website.faviconUrl = cursor.getString(cursor.getColumnIndexOrThrow(columns[2]));
        website.canonicalUrl = cursor.getString(cursor.getColumnIndexOrThrow(columns[3]));
        website.color = cursor.getInt(cursor.getColumnIndexOrThrow(columns[4]));
        website.ampUrl = cursor.getString(cursor.getColumnIndexOrThrow(columns[5]));
        website.bookmarked = cursor.getInt(cursor.getColumnIndexOrThrow(columns[6])) != 0;
        website.created = cursor.getLong(cursor.getColumnIndexOrThrow(columns[7]));
        website.visited = cursor.getLong(cursor.getColumnIndexOrThrow(columns[8]));
        return website;
    }

    /** The columns a visit writes (CREATED and VISITED are set by saveWebsite). */
    public static ContentValues toValues(Website website) {
        String[] columns = WebsiteColumns.columns;
        ContentValues values = new ContentValues();
        values.put(columns[0], website.url);
        values.put(columns[1], website.title);
        values.put(columns[2], website.faviconUrl);
        values.put(columns[3], website.canonicalUrl);
        values.put(columns[4], website.color);
        values.put(columns[5], website.ampUrl);
        values.put(columns[6], website.bookmarked ? 1 : 0);
        return values;
    }
}
