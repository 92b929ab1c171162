/*
 * Gives dependency injection BrowserController instances. It holds one Provider per controller
 * dependency and resolves them only inside get(). BrowserController's constructor registers
 * activity lifecycle callbacks on the Application, so every get() adds another registration.
 */
package app.websites;

import android.app.Application;

import app.browsing.article.ArticleLoader;
import app.browsing.TypedEventBus;
import app.settings.ui.AppSettings;
import app.web.util.ForegroundPackageTracker;
import app.di.repository.AppRepository;
import app.website.image.WebsiteStyleSource;

import javax.inject.Provider;

/**
 * Builds a new BrowserController on every get(). Nothing is cached here, so each call yields a
 * separate controller.
 */
public final class BrowserControllerFactory implements Provider {
    /**
     * These are providers, not values, so each dependency is looked up again on every get().
     */
    public final Provider<Application> application;
    public final Provider<ArticleLoader> articleLoader;
    public final Provider<AppRepository> appRepository;
    public final Provider<ForegroundPackageTracker> packageTracker;
    public final Provider<TypedEventBus> eventBus;
    public final Provider<WebsiteStyleSource> websiteRepository;
    public final Provider<AppSettings> appSettings;

    /**
     * Parameter order follows BrowserController's constructor, while the fields are declared in
     * another order.
     */
    public BrowserControllerFactory(Provider<Application> application, Provider<AppSettings> appSettings, Provider<ForegroundPackageTracker> packageTracker, Provider<AppRepository> appRepository, Provider<WebsiteStyleSource> websiteRepository, Provider<ArticleLoader> articleLoader, Provider<TypedEventBus> eventBus) {
        this.application = application;
        this.appSettings = appSettings;
        this.packageTracker = packageTracker;
        this.appRepository = appRepository;
        this.websiteRepository = websiteRepository;
        this.articleLoader = articleLoader;
        this.eventBus = eventBus;
    }

    /**
     * Because this is a raw Provider, the result is typed Object and callers cast it.
     */
    @Override
    public Object get() {
        // Arguments are passed in constructor order.
        return new BrowserController(this.application.get(), this.appSettings.get(), this.packageTracker.get(), this.appRepository.get(), this.websiteRepository.get(), this.articleLoader.get(), this.eventBus.get());
    }
}
