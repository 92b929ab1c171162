/*
 * Bound service that returns one shared static Binder to every bind request and does nothing else.
 */
package com.ixvolix.unseenbasic.browsing.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    public static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
