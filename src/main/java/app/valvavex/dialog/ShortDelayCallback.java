package app.valvavex.dialog;

import b.h.b.b.a.a;
import b.h.b.b.a.k_2;

import com.ixvolix.unseenbasic.Valvavex;

import java.util.Random;

public class ShortDelayCallback extends k_2 {

    public ShortDelayCallback(final Valvavex.ShortDelayListener shortDelayListener) {
    }

    @Override public void a() {
        boolean unlocked = Valvavex.unlocked;
    }

    @Override public void b(a errorCode) {
        boolean unlocked = Valvavex.unlocked;
    }

    @Override
    public void c() {
        // nextInt(101) gives 0 to 100, so lastRewardedTime ends up between 250 and 350 inclusive.
        Valvavex.lastRewardedTime = new Random().nextInt(101) + 250;
        Valvavex.interstitialDelaySeconds = 120;
    }
}
