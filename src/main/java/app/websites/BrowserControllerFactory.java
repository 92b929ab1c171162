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
public final class BrowserControllerFactory implements a {
    public final a<Application> application;
    public final a<ArticleLoader> articleLoader;
    public final a<AppRepository> appRepository;
    public final a<ForegroundPackageTracker> packageTracker;
    public final a<TypedEventBus> eventBus;
    public final a<WebsiteStyleSource> websiteRepository;
    public final a<AppSettings> appSettings;

    public BrowserControllerFactory(a<Application> application, a<AppSettings> appSettings, a<ForegroundPackageTracker> packageTracker, a<AppRepository> appRepository, a<WebsiteStyleSource> websiteRepository, a<ArticleLoader> articleLoader, a<TypedEventBus> eventBus) {
        this.application = application;
        this.appSettings = appSettings;
        this.packageTracker = packageTracker;
        this.appRepository = appRepository;
        this.websiteRepository = websiteRepository;
        this.articleLoader = articleLoader;
        this.eventBus = eventBus;
    }

    @Override
    public Object get() {
        // Arguments are passed in constructor order.
        return new BrowserController(this.application.get(), this.appSettings.get(), this.packageTracker.get(), this.appRepository.get(), this.websiteRepository.get(), this.articleLoader.get(), this.eventBus.get());
    }
}
