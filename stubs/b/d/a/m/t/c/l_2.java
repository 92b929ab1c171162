package b.d.a.m.t.c;

/** com.bumptech.glide.load.resource.bitmap.DownsampleStrategy. */
public abstract class l_2 extends com.bumptech.glide.load.resource.bitmap.DownsampleStrategy {
}
