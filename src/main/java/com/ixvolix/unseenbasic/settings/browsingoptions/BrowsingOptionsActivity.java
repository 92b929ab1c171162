package com.ixvolix.unseenbasic.settings.browsingoptions;

/**
 * Only its event is used (the history screen sends it when full incognito is
 * toggled).
 */
public class BrowsingOptionsActivity {

    /** Sent on the event bus when a browsing option changes. */
    public static class OptionsChangedEvent {
    }
}
