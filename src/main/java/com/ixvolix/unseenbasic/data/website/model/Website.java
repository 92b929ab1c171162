package com.ixvolix.unseenbasic.data.website.model;

/**
 * Provisional: the minimal website record the history store calls (the browse area owns Website).
 */
public class Website {
    public String url;
    public String title;

    public Website(String url) {
        this.url = url;
    }
}
