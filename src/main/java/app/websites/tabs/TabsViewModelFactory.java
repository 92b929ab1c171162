package app.websites.tabs;

import app.website.image.WebsiteStyleSource;
import app.websites.BrowserController;

import j.a.a;

/**
 * Builds a new TabsViewModel on every get(), fetching the controller and style source again each
 * time.
 */
public final class TabsViewModelFactory implements a {
    public final a<BrowserController> repository;
    public final a<WebsiteStyleSource> preferences;

    public TabsViewModelFactory(a<BrowserController> aVar, a<WebsiteStyleSource> aVar2) {
        this.repository = aVar;
        this.preferences = aVar2;
    }

    @Override
    public Object get() {
        TabsViewModel tabsViewModel = new TabsViewModel(this.repository.get(), this.preferences.get());
        return tabsViewModel;
    }
}
