package m;

import rx.Single;
import rx.functions.Action1;

/** the error Action1 made by rx.Single.doOnError(action) */
public final class m_2 implements m.r.b_2<Throwable> {
    final Action1<Throwable> action;

    public m_2(Single<?> single, Action1<Throwable> action) { this.action = action; }

    @Override public void a(Throwable t) { action.call(t); }
}
