package b.d.a.m.r;

/** com.bumptech.glide.load.engine.DiskCacheStrategy. */
public abstract class k_2 extends com.bumptech.glide.load.engine.DiskCacheStrategy {
}
