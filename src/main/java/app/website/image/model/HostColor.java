package app.website.image.model;

/**
 * The theme colour stored for a site's host; -1 when none is stored yet.
 */
public final class HostColor {
    public final int value;

    public HostColor(int value) {
        this.value = value;
    }
}
