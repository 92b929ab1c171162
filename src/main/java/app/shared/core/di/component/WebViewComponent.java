/*
 * Gives the browser screen its dependencies: the app component it wraps, the browser controller
 * taken from that component, and a provider of the screen's menu delegate.
 */
package app.shared.core.di.component;

import app.core.common.di.app.AppComponentImpl;
import app.event.base.Marker;
import app.shared.core.browsing.menu.MenuDelegate;
import app.websites.BrowserController;

import com.ixvolix.unseenbasic.browsing.BrowsingActivity;

import javax.inject.Provider;

/**
 * The browser screen's component: the app component's bindings plus the screen's MenuDelegate.
 */
public interface WebViewComponent {

    final class WebViewComponentImpl implements WebViewComponent, Marker {
        public final AppComponentImpl appComponent;
        public final BrowserController browserController;
        public final Provider<MenuDelegate> menuDelegate;

        public WebViewComponentImpl(AppComponentImpl appComponent, BrowsingActivity activity) {
            this.appComponent = appComponent;
            // Fetched once, when this component is built.
            this.browserController = appComponent.browserController.get();
            // Each get() builds a new MenuDelegate bound to this activity and caches nothing.
            this.menuDelegate = () -> new MenuDelegate(activity);
        }
    }
}
