package com.ixvolix.unseenbasic.settings.browsingoptions;

/**
 * Provisional: only its event is called for (the history screen sends it when full incognito is
 * toggled).
 */
public class BrowsingOptionsActivity {

    /** Sent on the event bus when a browsing option changes. */
    public static class OptionsChangedEvent {
    }
}
