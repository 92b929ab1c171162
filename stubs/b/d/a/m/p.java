package b.d.a.m;

/** com.bumptech.glide.load.Transformation. */
public interface p<T> extends com.bumptech.glide.load.Transformation<T> {
}
