package com.ixvolix.unseenbasic.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point that hands out the app's {@link GlideRequests}.
 */
public final class GlideApp {
    private GlideApp() {}

    public static GlideRequests with(Context context) {
        // Throws ClassCastException if the returned manager is not a GlideRequests.
        return (GlideRequests) Glide.with(context);
    }
}
