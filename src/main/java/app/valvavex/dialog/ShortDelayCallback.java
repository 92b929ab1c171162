/*
 * Full-screen ad callback that acts only when an ad is shown, storing a shorter random ad delay
 * than LongDelayCallback and the same messenger delay of 120. Other events are no-ops, and the
 * constructor argument is not stored.
 */
package app.valvavex.dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ixvolix.unseenbasic.Valvavex;

import java.util.Random;

public class ShortDelayCallback extends FullScreenContentCallback {

    public ShortDelayCallback(final Valvavex.ShortDelayListener shortDelayListener) {
    }

    @Override public void onAdDismissedFullScreenContent() {
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // nextInt(101) gives 0 to 100, so adDelaySeconds ends up between 250 and 350 inclusive.
        Valvavex.adDelaySeconds = new Random().nextInt(101) + 250;
        Valvavex.messengerAdDelaySeconds = 120;
    }
}
