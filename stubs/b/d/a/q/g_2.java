package b.d.a.q;

/** com.bumptech.glide.request.RequestListener. */
public interface g_2<R> extends com.bumptech.glide.request.RequestListener<R> {
}
