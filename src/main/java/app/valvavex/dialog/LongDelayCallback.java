package app.valvavex.dialog;

import b.h.b.b.a.a;
import b.h.b.b.a.k_2;

import com.ixvolix.unseenbasic.Valvavex;

import java.util.Random;

public class LongDelayCallback extends k_2 {
    public LongDelayCallback(Valvavex.LongDelayListener longDelayListener) {
    }

    @Override public void a() {
        boolean unlocked = Valvavex.unlocked;
    }

    @Override public void b(a errorCode) {
        boolean unlocked = Valvavex.unlocked;
    }

    @Override
    public void c() {
        // nextInt(201) gives 0 to 200, so lastRewardedTime ends up between 500 and 700 inclusive.
        Valvavex.lastRewardedTime = new Random().nextInt(201) + 500;
        Valvavex.interstitialDelaySeconds = 120;
    }
}
