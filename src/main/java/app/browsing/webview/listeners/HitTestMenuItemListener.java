/*
 * Performs the context menu choice for the target saved in a web view hit test result. The menu
 * item id picks one action: show a download dialog, copy the link through a background service, or
 * open the link in a new tab, a private tab or a web head through WebUtilsKt. Each action takes
 * its target from the hit test's extra string, so the result must have been captured when the menu
 * was built.
 */
package app.browsing.webview.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.WebView;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.customtabs.callbacks.CopyToClipboardService;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;
import com.ixvolix.unseenbasic.data.website.model.Website;

import java.util.Objects;

import app.web.util.WebUtilsKt;

/**
 * Listener that performs the context menu action chosen for the link in the hit test result.
 *
 * @param hitTestResult - The result of the hit test when the context menu was created.
 * @param activity - A WebViewActivity that the MenuItem will cause an action for when
 * clicked.
 **/
public final class HitTestMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final WebView.HitTestResult hitTestResult;
    public final WebViewActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Download and copy are tested with if statements first. The switch handles only the three
        // open actions, and any other id does nothing but is still reported as handled.
        if (itemId != R.id.Download) {
            if (itemId != R.id.menu_copy_link) {
                switch (itemId) {
                    case R.id.open_in_new_tab: {
                        // requireNonNull throws a NullPointerException when the hit test carried
                        // no extra, instead of passing null on to Website.
                        Website website = new Website(Objects.requireNonNull(hitTestResult.getExtra()));
                        // The new tab follows the activity's current incognito setting. The
                        // private tab case passes true in that position instead.
                        boolean incognito = activity.getIncognito();
                        WebUtilsKt.openWebsite(
                            activity.getComponents().browserController,
                            activity,
                            website,
                            false,
                            true,
                            false,
                            false,
                            incognito,
                            52,
                            null
                        );
                        break;
                    }
                    case R.id.open_in_private_tab:
                        WebUtilsKt.openWebsite(
                            activity.getComponents().browserController,
                            activity,
                            new Website(Objects.requireNonNull(hitTestResult.getExtra())),
                            false,
                            false,
                            false,
                            false,
                            true,
                            60,
                            null
                        );
                        break;
                    case R.id.open_in_web_head:
                        WebUtilsKt.openUrl(
                            activity.getComponents().browserController,
                            activity,
                            Objects.requireNonNull(hitTestResult.getExtra()),
                            false,
                            false,
                            activity.getIncognito(),
                            12,
                            null
                        );
                        break;
                    default:
                        break;
                }
            } else {
                // The link reaches CopyToClipboardService as the Intent's data Uri, so the copying
                // happens in that service, not here.
                activity.startService(
                    new Intent(activity, CopyToClipboardService.class)
                        .setData(Uri.parse(hitTestResult.getExtra()))
                );
            }
        } else {
            String extra = Objects.requireNonNull(hitTestResult.getExtra());
            // The suggested filename comes from the activity's timestamp naming applied to the
            // link itself.
            activity.showDownloadImageDialog(extra, activity.createTimestampFileName(extra));
        }

        // Returning true for every id tells the menu that the click was consumed.
        return true;
    }

    public HitTestMenuItemListener(WebView.HitTestResult hitTestResult, WebViewActivity activity) {
        this.hitTestResult = hitTestResult;
        this.activity = activity;
    }
}
