/*
 * onCreate either posts the resolve work at once or holds it until the warning dialog's OK is
 * pressed. resolve runs findAmpUrl on the io scheduler and hands its result to open on the main
 * thread. open builds the Website, passes it to the browser controller and finishes the activity.
 * The subscription is held in subscriptions, which onDestroy clears, so a result that arrives
 * after the screen is gone is not delivered.
 */
package com.ixvolix.unseenbasic.browsing.amp;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.browsing.amp.AmpResolveListener;
import app.browsing.amp.AmpResolveRunnable;
import app.core.common.di.app.AppComponentImpl;
import app.settings.ui.AppSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.data.website.model.Website;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Resolves the intent's link to its AMP page (the page's link rel="amphtml") and opens that, or the
 * link itself when the page names none or can't be fetched. The AMP warning is shown first unless
 * the settings skip it.
 */
public class AmpResolverActivity extends AppCompatActivity {
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amp_resolver);
        // With the warning skipped, the runnable goes onto the progress view's message queue, so
        // it runs on the main thread after onCreate returns.
        if (AppSettings.getInstance(this).shouldSkipAmpWarning()) {
            findViewById(R.id.ampProgress).post(new AmpResolveRunnable(this));
        } else {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
            dialogBuilder.title(R.string.amp_warning_title);
            dialogBuilder.content(R.string.amp_warning_content, true);
            dialogBuilder.positiveText(android.R.string.ok);
            dialogBuilder.onPositive(new AmpResolveListener(this));
            // Cancelling the dialog closes the screen without the OK listener ever running.
            dialogBuilder.cancelListener(dialog -> finish());
            dialogBuilder.show();
        }
    }

    /**
     * A static entry point, so helpers that hold only the activity can start the private resolve.
     */
    public static void resolve(AmpResolverActivity activity) {
        activity.resolve();
    }

    private void resolve() {
        String url = getIntent().getDataString();
        // The error path also calls open, with a null AMP address, so a failed fetch still opens
        // the original link.
        subscriptions.add(Observable.fromCallable(() -> findAmpUrl(url)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ampUrl -> open(url, ampUrl), error -> open(url, null)));
    }

    public static String findAmpUrl(String url) throws IOException {
        // Waits up to 15000 ms (15 s) and takes the first link element that has rel amphtml and an
        // href. absUrl turns a relative href such as /amp/story into an absolute address on the
        // page's host. When no such element exists, the result is null.
        Element link = Jsoup.connect(url).timeout(15000).get().selectFirst("link[rel=amphtml][href]");
        return link == null ? null : link.absUrl("href");
    }

    public void open(String url, String ampUrl) {
        Website website = new Website(url);
        website.ampUrl = ampUrl;
        // A null or empty ampUrl means no AMP page was found. The toast reports it, but the link
        // still opens, because Ampify keeps the original url when ampUrl is empty.
        if (ampUrl == null || ampUrl.isEmpty()) {
            Toast.makeText(this, R.string.amp_resolve_failed, Toast.LENGTH_SHORT).show();
        }
        ((AppComponentImpl) ((Valvavex) getApplication()).appComponents).browserController.get().openLinkFromApp(this, Website.Ampify(website));
        finish();
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
