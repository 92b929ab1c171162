package m;

import rx.Scheduler;

/** rx.Scheduler */
public class i_2 extends Scheduler {
    final Scheduler s;

    public i_2(Scheduler s) { this.s = s; }

    @Override public Worker createWorker() { return s.createWorker(); }
    @Override public long now() { return s.now(); }
}
