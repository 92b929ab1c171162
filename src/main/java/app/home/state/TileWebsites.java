package app.home.state;

import com.ixvolix.unseenbasic.data.website.model.Website;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared by the home tile listeners: the null check of the captured owner, then a new Website for
 * the tile's URL.
 */
public final class TileWebsites {
    public static Website newWebsite(Object owner, String ownerName, String url) {
        Intrinsics.checkNotNullParameter(owner, ownerName);
        return new Website(url);
    }
}
