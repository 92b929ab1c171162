/*
 * Passes the broadcast intent's data string to BrowsingModeNavigator.shareUrl with the context; a
 * null data string is passed on as is.
 */
package com.ixvolix.unseenbasic.browsing.customtabs.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.browsing.BrowsingModeNavigator;

public class ShareBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        String url = intent.getDataString();
        BrowsingModeNavigator.shareUrl(context, url);
    }
}
