package com.ixvolix.unseenbasic.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link GlideRequest} builders and keeps its options as
 * {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                  @NonNull RequestManagerTreeNode requestManagerTreeNode,
                  @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected synchronized void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are not GlideOptions are first copied into a new GlideOptions, so this
        // method only ever passes GlideOptions to the base.
        if (options instanceof GlideOptions)
            super.setRequestOptions(options);
        else
            super.setRequestOptions(new GlideOptions().applyOptions(options));
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // A Bitmap builder made by as, with the bitmap decode type applied.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        RequestBuilder<Drawable> request = asDrawable();
        // The local is returned rather than load's result; GlideRequest.load returns the same
        // object anyway.
        request.load(uri);
        return (GlideRequest<Drawable>) request;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GlideRequest<Drawable> loadResourceId(@Nullable Integer integer) {
        return (GlideRequest<Drawable>) asDrawable().load(integer);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GlideRequest<Drawable> loadModel(@Nullable Object object) {
        RequestBuilder<Drawable> request = asDrawable();
        // As in loadUri, the builder itself is returned, and load's result is ignored.
        request.load(object);
        return (GlideRequest<Drawable>) request;
    }

    public GlideRequest<Drawable> loadString(@Nullable String string) {
        RequestBuilder<Drawable> request = asDrawable();
        request.load(string);
        return (GlideRequest<Drawable>) request;
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder made here is a GlideRequest sharing this manager's glide and context. The
        // GlideRequest casts in this class succeed only for builders created this way.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) asDrawable().load(uri);
    }

    @Override
    @CheckResult
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) asDrawable().load(resourceId);
    }

    @Override
    @CheckResult
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) asDrawable().load(string);
    }
}
