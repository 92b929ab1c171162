package b.d.a.m;

/** com.bumptech.glide.load.Key. */
public interface j_2 extends com.bumptech.glide.load.Key {
}
