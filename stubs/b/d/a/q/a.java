package b.d.a.q;

import android.graphics.drawable.Drawable;

import b.d.a.m.j_2;
import b.d.a.m.p;
import b.d.a.m.r.k_2;
import b.d.a.m.t.c.l_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * com.bumptech.glide.request.BaseRequestOptions. Its real subclasses RequestOptions and RequestBuilder
 * can't share a stub superclass, so this is an interface the two stubs (q.h_2, b.d.a.h_2) implement.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface a<T> {
    private BaseRequestOptions r() {
        return (BaseRequestOptions) this;
    }

    default a a(a<?> options) { return (a) r().apply((BaseRequestOptions) options); }

    default a b() { return (a) r().autoClone(); }

    a c_4();

    default a d(Class<?> resourceClass) { return (a) r().decode(resourceClass); }

    default a e(k_2 strategy) { return (a) r().diskCacheStrategy(strategy); }

    default a f(l_2 strategy) { return (a) r().downsample(strategy); }

    default a g(Drawable drawable) { return (a) r().placeholder(drawable); }

    default a h(DecodeFormat format) { return (a) r().format(format); }

    default a j() { return (a) r().lock(); }

    default a k() { return (a) r().optionalCenterCrop(); }

    default a l() { return (a) r().optionalCenterInside(); }

    default a m() { return (a) r().optionalFitCenter(); }

    default a o(int width, int height) { return (a) r().override(width, height); }

    default a p(int size) { return (a) r().override(size); }

    default a q(Priority priority) { return (a) r().priority(priority); }

    default a s(Option option, Object value) { return (a) r().set(option, value); }

    default a t(j_2 key) { return (a) r().signature(key); }

    default a u(boolean skip) { return (a) r().skipMemoryCache(skip); }

    default a v(p transformation) { return w(transformation, true); }

    default a w(p transformation, boolean isRequired) {
        return (a) (isRequired ? r().transform(transformation) : r().optionalTransform(transformation));
    }

    default a z(boolean flag) { return (a) r().useAnimationPool(flag); }
}
