/*
 * Copies the data string of each incoming intent to the clipboard as plain text labelled with the
 * package name, then shows a toast naming what was copied. An intent without data shows an error
 * toast instead. onHandleIntent runs on the IntentService worker thread, so both toasts are posted
 * to the main looper, where Toast must be shown.
 */
package com.ixvolix.unseenbasic.browsing.customtabs.callbacks;

import android.app.IntentService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixvolix.unseenbasic.R;

public class CopyToClipboardService extends IntentService
{

    public CopyToClipboardService() {
        // The name is used for the worker thread.
        super("CopyToClipboardService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String dataString = intent.getDataString();

        if (dataString != null) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(getPackageName(), dataString));

            // The message is built before posting so the lambda captures a final string.
            String message = getString(R.string.copied) + " " + dataString;
            (new Handler(Looper.getMainLooper())).post(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        } else {
            String message = getString(R.string.unxp_err);
            (new Handler(Looper.getMainLooper())).post(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        }
    }

}
