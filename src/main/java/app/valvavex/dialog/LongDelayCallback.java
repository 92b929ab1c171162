package app.valvavex.dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ixvolix.unseenbasic.Valvavex;

import java.util.Random;

public class LongDelayCallback extends FullScreenContentCallback {
    public LongDelayCallback(Valvavex.LongDelayListener longDelayListener) {
    }

    @Override public void onAdDismissedFullScreenContent() {
        boolean unlocked = Valvavex.unlocked;
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError error) {
        boolean unlocked = Valvavex.unlocked;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // nextInt(201) gives 0 to 200, so lastRewardedTime ends up between 500 and 700 inclusive.
        Valvavex.lastRewardedTime = new Random().nextInt(201) + 500;
        Valvavex.interstitialDelaySeconds = 120;
    }
}
