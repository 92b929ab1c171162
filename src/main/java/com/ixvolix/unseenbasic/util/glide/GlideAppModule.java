package com.ixvolix.unseenbasic.util.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; the API in this package is generated for it.
 */
@GlideModule
public final class GlideAppModule extends AppGlideModule {
}
