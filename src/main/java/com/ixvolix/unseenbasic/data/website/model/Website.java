package com.ixvolix.unseenbasic.data.website.model;

/**
 * Provisional: the minimal website record the history and website stores call (the browse area
 * owns Website).
 */
public class Website {
    public String url;
    public String title;
    public String faviconUrl;
    public String canonicalUrl;
    public int color = -1;
    public String ampUrl;
    public boolean bookmarked;
    public long created;
    public long visited;

    public Website(String url) {
        this.url = url;
    }

    public int themeColor() {
        return color;
    }

    public static Website Ampify(Website website) {
        Website clone = new Website(website.ampUrl != null && !website.ampUrl.isEmpty() ? website.ampUrl : website.url);
        clone.title = website.title;
        return clone;
    }
}
