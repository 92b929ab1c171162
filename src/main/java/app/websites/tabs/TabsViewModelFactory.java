package app.websites.tabs;

import app.website.image.WebsiteStyleSource;
import app.websites.BrowserController;

import j.a.a;

/**
 * Builds a new TabsViewModel on every get(), fetching the controller and style source again each
 * time.
 */
public final class TabsViewModelFactory implements a {
    public final a<BrowserController> browserController;
    public final a<WebsiteStyleSource> websiteRepository;

    public TabsViewModelFactory(a<BrowserController> browserController, a<WebsiteStyleSource> websiteRepository) {
        this.browserController = browserController;
        this.websiteRepository = websiteRepository;
    }

    @Override
    public Object get() {
        return new TabsViewModel(this.browserController.get(), this.websiteRepository.get());
    }
}
