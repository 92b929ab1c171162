package app.websites;

import android.app.Application;

import app.browsing.article.ArticleLoader;
import app.browsing.TypedEventBus;
import app.settings.ui.AppSettings;
import app.web.util.ForegroundPackageTracker;
import app.di.repository.AppRepository;
import app.website.image.WebsiteStyleSource;

import j.a.a;

/**
 * Builds a new BrowserController on every get(). Nothing is cached here, so each call yields a
 * separate controller.
 */
public final class TabsRepositoryFactory implements a {
    public final a<Application> application;
    public final a<ArticleLoader> dataCache;
    public final a<AppRepository> tabCache;
    public final a<ForegroundPackageTracker> tabStore;
    public final a<TypedEventBus> analytics;
    public final a<WebsiteStyleSource> preferences;
    public final a<AppSettings> websiteStore;

    public TabsRepositoryFactory(a<Application> aVar, a<AppSettings> aVar2, a<ForegroundPackageTracker> aVar3, a<AppRepository> aVar4, a<WebsiteStyleSource> aVar5, a<ArticleLoader> aVar6, a<TypedEventBus> aVar7) {
        this.application = aVar;
        this.websiteStore = aVar2;
        this.tabStore = aVar3;
        this.tabCache = aVar4;
        this.preferences = aVar5;
        this.dataCache = aVar6;
        this.analytics = aVar7;
    }

    @Override
    public Object get() {
        // Arguments are passed in constructor order. Field names don't match their types
        // (websiteStore holds AppSettings, analytics holds TypedEventBus), so match by type when
        // rewiring.
        BrowserController browserController = new BrowserController(this.application.get(), this.websiteStore.get(), this.tabStore.get(), this.tabCache.get(), this.preferences.get(), this.dataCache.get(), this.analytics.get());
        return browserController;
    }
}
