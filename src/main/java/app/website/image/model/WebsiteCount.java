package app.website.image.model;

/**
 * The theme colour stored for a site's host; -1 when none is stored yet.
 */
public final class WebsiteCount {
    public final int value;

    public WebsiteCount(int value) {
        this.value = value;
    }
}
