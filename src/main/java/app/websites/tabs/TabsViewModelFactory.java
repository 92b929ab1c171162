/*
 * Provider that builds a new TabsViewModel on each get, taking a BrowserController and a
 * WebsiteStyleSource from their providers at that moment rather than at construction.
 */
package app.websites.tabs;

import app.website.image.WebsiteStyleSource;
import app.websites.BrowserController;

import javax.inject.Provider;

public final class TabsViewModelFactory implements Provider {
    public final Provider<BrowserController> browserController;
    public final Provider<WebsiteStyleSource> websiteRepository;

    public TabsViewModelFactory(Provider<BrowserController> browserController, Provider<WebsiteStyleSource> websiteRepository) {
        this.browserController = browserController;
        this.websiteRepository = websiteRepository;
    }

    @Override
    public Object get() {
        // Calling get on the injected providers here puts off creating those dependencies until a
        // view model is requested.
        return new TabsViewModel(this.browserController.get(), this.websiteRepository.get());
    }
}
