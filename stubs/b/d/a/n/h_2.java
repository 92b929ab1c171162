package b.d.a.n;

/** com.bumptech.glide.manager.Lifecycle. */
public interface h_2 extends com.bumptech.glide.manager.Lifecycle {
}
