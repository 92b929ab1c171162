package app.websites;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.browsing.TypedEventBus;
import app.browsing.article.ArticleLoader;
import app.settings.ui.AppSettings;
import app.web.util.ForegroundPackageTracker;
import app.di.repository.AppRepository;
import app.website.image.WebsiteStyleSource;

import com.ixvolix.unseenbasic.data.website.model.Website;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Opens websites as tabs: each tab is a browser screen started for the tab type's activity
 * (TabOpener.Tab.getTargetActivityName, type 0 = WebViewActivity) with the URL as intent data.
 * The open tabs are kept in {@link #tabs}; the activities they run in are followed through
 * {@link #callbacks} so that a tab can be finished by its URL.
 */
public final class BrowserController implements TabOpener {
    public static final String EXTRA_KEY_INCOGNITO = "EXTRA_KEY_INCOGNITO";

    public final Application application;
    public final AppSettings appSettings;
    public final ForegroundPackageTracker packageTracker;
    public final AppRepository appRepository;
    public final WebsiteStyleSource websiteRepository;
    public final ArticleLoader articleLoader;
    public final ArrayList<TabOpener.Tab> tabs = new ArrayList<>();
    public final ArrayList<Activity> tabActivities = new ArrayList<>();
    public final ActivityCallbacks callbacks = new ActivityCallbacks();

    public BrowserController(Application application, AppSettings appSettings, ForegroundPackageTracker foregroundPackageTracker, AppRepository appRepository, WebsiteStyleSource websiteStyleSource, ArticleLoader articleLoader, TypedEventBus typedEventBus) {
        this.application = application;
        this.appSettings = appSettings;
        this.packageTracker = foregroundPackageTracker;
        this.appRepository = appRepository;
        this.websiteRepository = websiteStyleSource;
        this.articleLoader = articleLoader;
        application.registerActivityLifecycleCallbacks(this.callbacks);
    }

    @Override
    public boolean openWebsite(Context context, Website website, List<String> activityNames) {
        return openWebsiteWithList(context, website, false, false, activityNames, false);
    }

    public boolean openWebsite(Context context, Website website, boolean newTab, boolean incognito) {
        return openWebsiteWithList(context, website, newTab, incognito, null, false);
    }

    /**
     * trackTab keeps the tab in the active list; customTab and article pick tab type 1 and 2
     * instead of the WebView (0).
     */
    public boolean launchWebsite(Context context, Website website, boolean trackTab, boolean newTab, boolean customTab, boolean article, boolean incognito) {
        long type = article ? 2L : customTab ? 1L : 0L;
        TabOpener.Tab tab = new TabOpener.Tab(website.url, type, website);
        return startTab(context, tab, newTab, incognito, trackTab);
    }

    /**
     * Opens a link another app sent, by the per-app lists of the app the user was in: black-listed
     * apps' links open as custom tabs, incognito apps' links in incognito. With article mode on, the
     * article is loaded first: the page opens in the reader when it loads, as a website when not
     * (started from the application, as the screen that took the link has closed by then).
     */
    public void openLinkFromApp(Context context, Website website) {
        boolean blackListed = appRepository.read(AppRepository.BLACK_LIST).contains(packageTracker.lastUserPackage);
        boolean incognito = appRepository.read(AppRepository.INCOGNITO).contains(packageTracker.lastUserPackage);
        if (appSettings.isArticleModeEnabled() && !blackListed) {
            articleLoader.loadArticle(Uri.parse(website.url), loaded -> launchWebsite(application, website, true, false, false, loaded, incognito));
        } else {
            launchWebsite(context, website, true, false, blackListed, false, incognito);
        }
    }

    public boolean openWebsiteWithList(Context context, Website website, boolean newTab, boolean incognito, List activityNames, boolean webHead) {
        TabOpener.Tab tab = new TabOpener.Tab(website.url, 0L, website);
        if (activityNames != null && !activityNames.isEmpty()) {
            // The list names the activities the tab may open in; the first one is used.
            String name = (String) activityNames.get(0);
            Intent intent = new Intent().setClassName(context, name).setData(Uri.parse(website.url)).putExtra(EXTRA_KEY_INCOGNITO, incognito);
            return start(context, intent, tab, newTab || webHead, true);
        }
        return startTab(context, tab, newTab || webHead, incognito, true);
    }

    public boolean openLink(Context context, String url, boolean newTab, boolean webHead, boolean incognito) {
        return openWebsiteWithList(context, new Website(url), newTab, incognito, null, webHead);
    }

    public boolean startTab(Context context, TabOpener.Tab tab, boolean newTab, boolean incognito, boolean trackTab) {
        Intent intent = new Intent().setClassName(context, tab.getTargetActivityName()).setData(Uri.parse(tab.url)).putExtra(EXTRA_KEY_INCOGNITO, incognito);
        return start(context, intent, tab, newTab, trackTab);
    }

    public boolean start(Context context, Intent intent, TabOpener.Tab tab, boolean newTab, boolean trackTab) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (newTab) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        context.startActivity(intent);
        if (trackTab) {
            synchronized (tabs) {
                tabs.remove(tab);
                tabs.add(tab);
            }
        }
        return true;
    }

    public List<TabOpener.Tab> getActiveTabs() {
        synchronized (tabs) {
            return new ArrayList<>(tabs);
        }
    }

    /**
     * Closes the tab showing the website in one of the named activities, then runs onFinished.
     */
    public void finishTabByUrl(Context context, Website website, List activityNames, Function0 onFinished) {
        synchronized (tabs) {
            for (TabOpener.Tab tab : new ArrayList<>(tabs)) {
                if (tab.url.equals(website.url) && activityNames.contains(tab.getTargetActivityName())) {
                    tabs.remove(tab);
                }
            }
        }
        for (Activity activity : new ArrayList<>(tabActivities)) {
            Uri data = activity.getIntent().getData();
            if (data != null && data.toString().equals(website.url) && activityNames.contains(activity.getClass().getName())) {
                activity.finish();
            }
        }
        onFinished.invoke();
    }

    @Override
    public void onTabUpdated(String url, String title, boolean isWebPDF) {
        synchronized (tabs) {
            for (TabOpener.Tab tab : tabs) {
                if (tab.url.equals(url) && tab.website != null) {
                    tab.website.title = title;
                }
            }
        }
    }

    /**
     * Follows the tab activities this controller started, from creation to destruction.
     */
    public final class ActivityCallbacks extends app.browsing.ActivityCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Uri data = activity.getIntent().getData();
            if (data != null) {
                for (TabOpener.Tab tab : getActiveTabs()) {
                    if (tab.url.equals(data.toString()) && tab.getTargetActivityName().equals(activity.getClass().getName())) {
                        tabActivities.add(activity);
                        return;
                    }
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            tabActivities.remove(activity);
        }
    }
}
