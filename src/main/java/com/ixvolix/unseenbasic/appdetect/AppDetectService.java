package com.ixvolix.unseenbasic.appdetect;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Foreground app detection. level is the detection level in use (0 = none); a PackageNameProvider
 * names the foreground package.
 */
public class AppDetectService extends Service {
    public static int level;

    public interface PackageNameProvider {
        String getPackageName();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
