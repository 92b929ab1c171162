package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import b.d.a.c_2;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ixvolix.unseenbasic.util.glide.GlideRequests;

/**
 * Written by hand in the form Glide's annotation processor generates: every RequestManager Glide
 * makes is the app's GlideRequests.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new GlideRequests(new c_2(glide), new b.d.a.n.h_2() {
            @Override
            public void addListener(@NonNull LifecycleListener listener) {
                lifecycle.addListener(listener);
            }

            @Override
            public void removeListener(@NonNull LifecycleListener listener) {
                lifecycle.removeListener(listener);
            }
        }, treeNode::getDescendants, context);
    }
}
