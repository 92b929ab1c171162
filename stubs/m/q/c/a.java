package m.q.c;

import m.i_2;
import rx.android.schedulers.AndroidSchedulers;

/** rx.android.schedulers.AndroidSchedulers */
public final class a {
    public static i_2 a() { return new i_2(AndroidSchedulers.mainThread()); }
}
