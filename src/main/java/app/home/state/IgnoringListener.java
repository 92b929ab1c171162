/*
 * Supplies one shared callback for ads initialization as a static instance. The
 * InitializationStatus it receives is discarded.
 */
package app.home.state;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class IgnoringListener implements OnInitializationCompleteListener {
    public static final IgnoringListener instance = new IgnoringListener();

    // The callback's result is not used.
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
