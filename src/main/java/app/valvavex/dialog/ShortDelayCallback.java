package app.valvavex.dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ixvolix.unseenbasic.Valvavex;

import java.util.Random;

public class ShortDelayCallback extends FullScreenContentCallback {

    public ShortDelayCallback(final Valvavex.ShortDelayListener shortDelayListener) {
    }

    @Override public void onAdDismissedFullScreenContent() {
        boolean unlocked = Valvavex.unlocked;
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError error) {
        boolean unlocked = Valvavex.unlocked;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // nextInt(101) gives 0 to 100, so lastRewardedTime ends up between 250 and 350 inclusive.
        Valvavex.lastRewardedTime = new Random().nextInt(101) + 250;
        Valvavex.interstitialDelaySeconds = 120;
    }
}
