package com.ixvolix.unseenbasic.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.d.a.i_2;
import b.d.a.n.h_2;
import b.d.a.n.m_2;

/**
 * Request manager that hands out {@link GlideRequest} builders and keeps its options as
 * {@link GlideOptions}.
 */
public class GlideRequests extends i_2 {
    public GlideRequests(@NonNull b.d.a.c_2 glide, @NonNull h_2 lifecycle,
                  @NonNull m_2 requestManagerTreeNode,
                  @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void s(@NonNull b.d.a.q.h_2 options) {
        // Options that are not GlideOptions are first copied into a new GlideOptions, so this
        // method only ever passes GlideOptions to the base.
        if (options instanceof GlideOptions)
            super.s(options);
        else
            super.s(new GlideOptions().applyOptions(options));
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> e() {
        // This starts from a Bitmap builder made by d, then applies i_2.k to it.
        return (GlideRequest<Bitmap>) d(Bitmap.class).B_2(i_2.k);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        b.d.a.h_2 request = k();
        // The local is returned rather than G's result; GlideRequest.G returns the same object
        // anyway.
        request.G(uri);
        return (GlideRequest<Drawable>) request;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GlideRequest<Drawable> loadResourceId(@Nullable Integer integer) {
        return (GlideRequest<Drawable>) k().H(integer);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GlideRequest<Drawable> loadModel(@Nullable Object object) {
        b.d.a.h_2 request = k();
        // As in loadUri, the builder itself is returned, and I's result is ignored.
        request.I(object);
        return (GlideRequest<Drawable>) request;
    }

    public GlideRequest<Drawable> loadString(@Nullable String string) {
        b.d.a.h_2 request = k();
        request.J(string);
        return (GlideRequest<Drawable>) request;
    }

    @Override
    public b.d.a.h_2 d(Class resourceClass) {
        // Every builder made here is a GlideRequest sharing this manager's l and m. The
        // GlideRequest casts in this class succeed only for builders created this way.
        return new GlideRequest<>(l, this, resourceClass, m);
    }

    @Override
    public b.d.a.h_2 k() {
        return (GlideRequest) super.k();
    }

    @Override
    @CheckResult
    public b.d.a.h_2 n(Uri uri) {
        return (GlideRequest) k().G(uri);
    }

    @Override
    @CheckResult
    public b.d.a.h_2 o(Integer resourceId) {
        return (GlideRequest) k().H(resourceId);
    }

    @Override
    @CheckResult
    public b.d.a.h_2 p(String string) {
        return (GlideRequest) k().J(string);
    }
}
