/*
 * Handles the broadcast sent when a download notification is dismissed and adds that
 * notification's id to DownloadTask's shared cancelled list, which the running copy loop checks
 * after each chunk.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            try {
                int notificationId = 0;
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    notificationId = bundle.getInt("DownloadNotificationID");
                }
                // A missing extra reads as 0, so zero is skipped; ids built in
                // DownloadTask.onPreExecute are never zero.
                if (notificationId != 0) {
                    DownloadTask.cancelledIds.add(notificationId);
                }
            } catch (NumberFormatException e) {
            }
        }
    }
}
