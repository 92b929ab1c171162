/*
 * Creates a new RecentsAdapter on every get() call and passes it the BrowserController taken from
 * the injected provider.
 */
package app.home.state;

import app.websites.BrowserController;
import com.ixvolix.unseenbasic.home.fragment.RecentsAdapter;
import javax.inject.Provider;

public final class RecentsAdapterProvider implements Provider {
    public final Provider<BrowserController> provider;

    public RecentsAdapterProvider(Provider<BrowserController> controllerProvider) {
        this.provider = controllerProvider;
    }

    @Override
    public Object get() {
        return new RecentsAdapter(this.provider.get());
    }
}
