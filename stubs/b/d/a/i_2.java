package b.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b.d.a.q.a;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * com.bumptech.glide.RequestManager. as(Class) goes through d and setRequestOptions through s, so a
 * subclass overriding d or s is used by Glide's own calls too.
 */
@SuppressWarnings("unchecked")
public class i_2 extends RequestManager {
    /** DECODE_TYPE_BITMAP. */
    public static final a k = new b.d.a.q.h_2().d(Bitmap.class).j();

    protected final c_2 l;
    protected final Context m;

    public i_2(c_2 glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        l = glide;
        m = context;
    }

    @Override
    public <R> RequestBuilder<R> as(Class<R> resourceClass) {
        return d(resourceClass);
    }

    public <R> h_2<R> d(Class<R> resourceClass) {
        return new h_2<>(l, this, resourceClass, m);
    }

    public h_2<Bitmap> e() {
        return (h_2<Bitmap>) asBitmap();
    }

    public h_2<Drawable> k() {
        return (h_2<Drawable>) asDrawable();
    }

    public h_2<Drawable> n(Uri uri) {
        return (h_2<Drawable>) load(uri);
    }

    public h_2<Drawable> o(Integer resourceId) {
        return (h_2<Drawable>) load(resourceId);
    }

    public h_2<Drawable> p(String string) {
        return (h_2<Drawable>) load(string);
    }

    @Override
    protected synchronized void setRequestOptions(RequestOptions options) {
        s(options instanceof b.d.a.q.h_2 ? (b.d.a.q.h_2) options : (b.d.a.q.h_2) new b.d.a.q.h_2().apply(options));
    }

    protected void s(b.d.a.q.h_2 options) {
        super.setRequestOptions(options);
    }
}
