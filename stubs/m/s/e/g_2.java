package m.s.e;

/** rx.internal.util.RxRingBuffer */
public final class g_2 {
    public static final int k = rx.internal.util.RxRingBuffer.SIZE;
}
