package m.s.e;

import m.l_2;
import rx.Scheduler;
import rx.internal.util.ScalarSynchronousSingle;

/** rx.internal.util.ScalarSynchronousSingle */
public final class k_2<T> extends l_2<T> {
    final ScalarSynchronousSingle<T> single;

    k_2(ScalarSynchronousSingle<T> single) {
        super(single::subscribe);
        this.single = single;
    }

    public l_2<T> c(Scheduler scheduler) { return wrap(single.scalarScheduleOn(scheduler)); }
}
