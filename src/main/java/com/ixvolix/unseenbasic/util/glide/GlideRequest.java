package com.ixvolix.unseenbasic.util.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.d.a.c_2;
import b.d.a.h_2;
import b.d.a.i_2;
import b.d.a.m.j_2;
import b.d.a.m.p;
import b.d.a.m.r.k_2;
import b.d.a.m.t.c.l_2;
import b.d.a.q.a;
import b.d.a.q.g_2;

/**
 * Request builder whose builder methods hand back {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource that will be transcoded. For example, {@link
 *     android.graphics.Bitmap} or {@link android.graphics.drawable.Drawable}.
 */
public class GlideRequest<TranscodeType> extends h_2<TranscodeType> implements Cloneable {
    public GlideRequest(
            c_2 glide,
            i_2 requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public h_2<TranscodeType> A(g_2 priority) {
        // The result of super.A is dropped and this builder is returned.
        super.A(priority);
        return this;
    }

    @Override
    @NonNull
    public h_2<TranscodeType> B_2(a<?> options) {
        // Each override casts the base result to GlideRequest. A base method returning another
        // class would throw ClassCastException.
        return (GlideRequest<TranscodeType>) super.B_2(options);
    }

    @Override
    public GlideRequest<TranscodeType> c_4() {
        return (GlideRequest<TranscodeType>) super.c_4();
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        // This is a typed alias for g that needs no cast at the call site.
        return (GlideRequest<TranscodeType>) super.g(placeholderDrawable);
    }

    @NonNull
    @Override
    public h_2<TranscodeType> G(@Nullable Uri uri) {
        super.G(uri);
        return this;
    }

    @NonNull
    @Override
    public h_2<TranscodeType> H(@Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.H(resourceId);
    }

    @NonNull
    @Override
    public h_2<TranscodeType> I(@Nullable Object model) {
        super.I(model);
        return this;
    }

    @NonNull
    @Override
    public h_2<TranscodeType> J(@Nullable String string) {
        super.J(string);
        return this;
    }

    /**
     * This does the same as J but is typed as GlideRequest, so callers can chain without a cast.
     */
    public GlideRequest<TranscodeType> loadString(String string) {
        super.J(string);
        return this;
    }

    @Override
    public a a(a options) {
        // This routes through B_2 rather than super.a, so a and B_2 apply options identically.
        return (GlideRequest<TranscodeType>) super.B_2(options);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // clone delegates to c_4, so both return the same result.
        return c_4();
    }

    @Override
    public a d(Class resourceClass) {
        return (GlideRequest<TranscodeType>) super.d(resourceClass);
    }

    @Override
    public a e(k_2 diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.e(diskCacheStrategy);
    }

    @Override
    public a f(l_2 downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.f(downsampleStrategy);
    }

    @Override
    public a g(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.g(drawable);
    }

    @Override
    public a k() {
        return (GlideRequest<TranscodeType>) super.k();
    }

    @Override
    public a l() {
        return (GlideRequest<TranscodeType>) super.l();
    }

    @Override
    public a m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @Override
    public a o(int width, int height) {
        return (GlideRequest<TranscodeType>) super.o(width, height);
    }

    @Override
    public a p(int size) {
        return (GlideRequest<TranscodeType>) super.p(size);
    }

    @Override
    public a q(com.bumptech.glide.Priority priority) {
        return (GlideRequest<TranscodeType>) super.q(priority);
    }

    @Override
    public a s(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequest<TranscodeType>) super.s(option, value);
    }

    @Override
    public a t(j_2 key) {
        return (GlideRequest<TranscodeType>) super.t(key);
    }

    @Override
    public a u(boolean flag) {
        return (GlideRequest<TranscodeType>) super.u(flag);
    }

    @Override
    @NonNull
    public a v(p transformation) {
        // This uses w with true rather than super.v, matching GlideOptions.v.
        return (GlideRequest<TranscodeType>) w(transformation, true);
    }

    @Override
    public a z(boolean flag) {
        return (GlideRequest<TranscodeType>) super.z(flag);
    }
}
