package b.d.a;

import android.content.Context;
import android.net.Uri;

import b.d.a.q.a;
import b.d.a.q.g_2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

/** com.bumptech.glide.RequestBuilder. */
@SuppressWarnings("unchecked")
public class h_2<T> extends RequestBuilder<T> implements a<h_2<T>> {
    public h_2(c_2 glide, i_2 requestManager, Class<T> transcodeClass, Context context) {
        super(glide.glide, requestManager, transcodeClass, context);
    }

    public h_2<T> A(g_2<T> listener) {
        return (h_2<T>) listener(listener);
    }

    public h_2<T> B_2(a<?> options) {
        return (h_2<T>) apply((BaseRequestOptions<?>) options);
    }

    @Override
    public h_2<T> c_4() {
        return (h_2<T>) super.clone();
    }

    public h_2<T> G(Uri uri) {
        return (h_2<T>) load(uri);
    }

    public h_2<T> H(Integer resourceId) {
        return (h_2<T>) load(resourceId);
    }

    public h_2<T> I(Object model) {
        return (h_2<T>) load(model);
    }

    public h_2<T> J(String string) {
        return (h_2<T>) load(string);
    }
}
