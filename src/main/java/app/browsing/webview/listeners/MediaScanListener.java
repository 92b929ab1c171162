/*
 * Logs each finished media scan, writing the scanned path and then the resulting content URI under
 * the ExternalStorage tag.
 */
package app.browsing.webview.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {


    /**
     * The listener keeps no state, so one shared instance can serve every scan.
     */
    public static final MediaScanListener instance = new MediaScanListener();


    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ':');
        Log.i("ExternalStorage", Intrinsics.stringPlus("-> uri=", uri));
    }


}
