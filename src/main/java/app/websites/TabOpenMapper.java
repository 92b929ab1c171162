/*
 * Rx mapping step that closes an open tab as a side effect and passes the tab through unchanged.
 * For each TabOpener.Tab it builds a Website from the tab's URL and has
 * BrowserController.finishTabByUrl close it, with FinishedTabLogger as the callback.
 */
package app.websites;

import android.app.Application;

import com.ixvolix.unseenbasic.data.website.model.Website;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class TabOpenMapper implements Func1 {
    public final BrowserController browserController;

    public TabOpenMapper(BrowserController browserController) {
        this.browserController = browserController;
    }

    @Override
    public final Object call(Object obj) {
        TabOpener.Tab tab = (TabOpener.Tab) obj;
        Intrinsics.checkNotNullParameter(browserController, "this$0");
        Application application = browserController.application;
        Website website = new Website(tab.url);
        // A one-element list limits the finish to the single activity that hosts this tab.
        List activityNames = CollectionsKt.listOf(tab.getTargetActivityName());
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(website, "website");
        browserController.finishTabByUrl(application, website, activityNames, new FinishedTabLogger(website));
        // Returning the same tab lets a downstream toList collect every tab that was finished.
        return tab;
    }
}
