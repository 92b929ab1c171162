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
                int downloadNotificarionID = 0;
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    downloadNotificarionID = bundle.getInt("DownloadNotificationID");
                }
                // 0 is the default when the extra is missing; ids built in
                // DownloadTask.onPreExecute are never 0, so only those ids are added.
                if (downloadNotificarionID != 0) {
                    DownloadTask.cancelledIds.add(downloadNotificarionID);
                }
            } catch (NumberFormatException e) {
            }
        }
    }
}
