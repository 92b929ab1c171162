/*
 * Full-screen ad callback whose only work happens when an ad is shown: it writes new values into
 * two static delay fields on Valvavex. Dismissal and show failures are no-ops, and the constructor
 * argument is not stored.
 */
package app.valvavex.dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ixvolix.unseenbasic.Valvavex;

import java.util.Random;

public class LongDelayCallback extends FullScreenContentCallback {
    public LongDelayCallback(Valvavex.LongDelayListener longDelayListener) {
    }

    @Override public void onAdDismissedFullScreenContent() {
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // nextInt(201) gives 0 to 200, so adDelaySeconds ends up between 500 and 700 inclusive.
        Valvavex.adDelaySeconds = new Random().nextInt(201) + 500;
        // This value is fixed, whatever random delay was chosen above.
        Valvavex.messengerAdDelaySeconds = 120;
    }
}
