/*
 * Downloads one remote file into the shared MediaStore while showing a progress notification, as
 * an AsyncTask. onPreExecute, on the main thread, gives the task a date-based id, builds a
 * notification channel and the notification, and attaches a dismiss intent that reaches
 * CancelReceiver. doInBackground creates a pending MediaStore entry, copies the stream into it
 * chunk by chunk with throttled progress updates, and stops when the id shows up in cancelledIds.
 * A failed or cancelled copy deletes the entry and returns null, so onPostExecute removes the
 * notification. A finished copy publishes the entry and shows the completion notification and a
 * toast.
 */
package app.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.ixvolix.unseenbasic.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The bytes come from urls[0] passed to execute, while the url field is only used to drive
 * completion handling.
 */
public class DownloadTask extends AsyncTask {
    /**
     * Notification ids whose notifications were dismissed; the copy loop checks this list after
     * every chunk. Synchronized, since CancelReceiver adds on the main thread while the copy reads.
     */
    public static List<Integer> cancelledIds = Collections.synchronizedList(new ArrayList<Integer>());
    public Context context;
    public String url;
    public String fileName;
    public String fileType;
    public String description;
    /**
     * Replaced in onPreExecute by an id built from the current date, so this value is only seen
     * before execution starts.
     */
    public int notificationId = 99874;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;
    /**
     * Last percentage pushed to the notification; the copy loop compares each new percentage
     * against it.
     */
    public int lastProgress = 0;
    public ProgressThrottle throttle;
    /**
     * fileType is compared with these two values; any other value takes the generic branches in
     * both the insert and the completion code.
     */
    public static String TYPE_IMAGE = "fileTypeImage";
    public static String TYPE_VIDEO = "fileTypeVideo";

    public DownloadTask(Context context, String url, String fileName, String fileType, String description) {
        this.context = context;
        this.url = url;
        this.description = description;
        this.fileType = fileType;
        this.fileName = fileName;
    }

    /**
     * Called twice on success, first from doInBackground on the background thread with the url,
     * then from onPostExecute with the returned "finished"; the early return makes the second call
     * do nothing.
     */
    public final void showCompletion(String sourceUrl) {

        if (sourceUrl.equals("finished")) {
            return;
        }

        builder.setContentTitle(context.getResources().getString(R.string.download_complete));
        builder.setContentText(fileName);
        builder.setProgress(0, 0, false);
        // Auto-cancel lets a tap on the finished notification remove it, unlike the progress
        // notification built in onPreExecute.
        builder.setAutoCancel(true);

        MediaScannerConnection.scanFile(context, new String[]{sourceUrl}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {

            }
        });

        Intent intent = null;
        // Only the generic branch uses this URI; images and videos open the internal media
        // collection instead of the file.
        Uri uri = Uri.parse(Uri.decode(sourceUrl));

        if (fileType.equals(TYPE_IMAGE)) {
            intent = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (fileType.equals(TYPE_VIDEO)) {
                intent = new Intent(Intent.ACTION_VIEW, MediaStore.Video.Media.INTERNAL_CONTENT_URI);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "*/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

        // The request code is the notification id, and FLAG_CANCEL_CURRENT replaces any earlier
        // pending intent with the same code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);

        // Clearing the delete intent means dismissing the finished notification no longer sends
        // the cancel broadcast to CancelReceiver.
        builder.setDeleteIntent(null);

        // The same id replaces the progress notification in place instead of adding a second one.
        notificationManager.notify(notificationId, builder.build());

        // Posted to the main looper because on the first call this method runs on the AsyncTask's
        // background thread.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, context.getResources().getString(R.string.download_complete), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public Object doInBackground(Object[] urls) {

        int count;

        try {

            URL urlSource = new URL((String) urls[0]);
            URLConnection connection = urlSource.openConnection();

            connection.connect();
            // this will be useful so anyone can show progress diagnosis
            int fileLength = connection.getContentLength();

            // download the file
            InputStream input = new BufferedInputStream(urlSource.openStream(), 8192);
            // Stays null if the insert returns null; the delete and publish steps below check for
            // that.
            Uri entryUri = null;

            ContentValues values = new ContentValues();
            if (fileType.equals(TYPE_IMAGE)) {
                // For an app name "My App" this gives "Pictures/MyApp", since spaces are stripped.
                String relativePath = Environment.DIRECTORY_PICTURES + File.separator + context.getResources().getString(R.string.app_name).replace(" ", "");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
                values.put(MediaStore.MediaColumns.TITLE, fileName);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                // IS_PENDING 1 keeps the entry hidden from other apps until the flag is cleared
                // after the copy.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                entryUri = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            } else {
                if (fileType.equals(TYPE_VIDEO)) {
                    String relativePath = Environment.DIRECTORY_MOVIES + File.separator + context.getResources().getString(R.string.app_name).replace(" ", "");
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                    values.put(MediaStore.MediaColumns.TITLE, fileName);
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.Video.Media.IS_PENDING, 1);
                    entryUri = context.getContentResolver().insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
                } else {
                    // Any other type goes to the Movies folder in the video collection, and no
                    // MIME type is set.
                    String relativePath = Environment.DIRECTORY_MOVIES + File.separator + context.getResources().getString(R.string.app_name).replace(" ", "");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                    values.put(MediaStore.MediaColumns.TITLE, fileName);
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.Video.Media.IS_PENDING, 1);
                    entryUri = context.getContentResolver().insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
                }

            }

            ParcelFileDescriptor pfd = null;
            FileOutputStream output = null;
            try {

                // Opens the new MediaStore entry for writing; an exception from this point on is
                // caught below and the entry is deleted.
                pfd = context.getContentResolver().openFileDescriptor(entryUri, "w");
                output = new FileOutputStream(pfd.getFileDescriptor());

                byte[] data = new byte[8192];
                long total = 0;

                // Reads up to 8192 bytes at a time and stops when read returns -1 at end of
                // stream.
                while ((count = input.read(data)) > 0) {
                    total = total + count;

                    // publishing the progress....
                    int percentage = (int) (total * 100 / fileLength);

                    // writing data to file
                    output.write(data, 0, count);

                    // The check comes after the write, so a cancel takes effect after at most one
                    // more 8192-byte chunk.
                    if (cancelledIds.contains(notificationId) || isCancelled()) {
                        // The exception exits the loop into the catch below, which deletes the
                        // partial entry and returns null.
                        throw new NullPointerException();
                    }

                    // Caps the value at 100 in case more bytes arrive than the reported length.
                    int progress = Math.min(percentage, 100);

                    boolean shouldUpdate = this.throttle.shouldUpdate();
                    // Both conditions must hold: a second has passed and progress has risen by at
                    // least 2 points. From lastProgress 10, a progress of 11 is skipped and 12 is
                    // shown.
                    if (shouldUpdate && ((progress - lastProgress) > 1)) {
                        lastProgress = progress;
                        builder.setProgress(100, progress, false);
                        notificationManager.notify(notificationId, builder.build());
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                // A cancelled or failed copy is not published: its entry goes, and the null result
                // removes the notification.
                if (entryUri != null) {
                    // Deleting the entry keeps a partial file out of the media collection.
                    context.getContentResolver().delete(entryUri, null, null);
                }
                return null;
            } finally {
                // closing streams, on every path
                if (output != null) {
                    // The finally block runs on success and also on the early return, so both
                    // streams and the descriptor are closed either way.
                    output.close();
                }
                input.close();
                if (pfd != null) {
                    pfd.close();
                }
            }

            // The map is cleared so this update changes only the pending flag.
            // Images.Media.IS_PENDING is the shared MediaColumns column, so it works for every
            // type.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            if (entryUri != null) {
                context.getContentResolver().update(entryUri, values, null, null);
            }

            // Shows completion here on the background thread. The url is then replaced with
            // "finished" so that the call in onPostExecute returns at once.
            showCompletion(this.url);
            this.url = "finished";

        } catch (Exception e) {
            // Any failure before the copy starts, such as a bad URL, a connection error or a
            // failed close, ends here.
            Log.e("Error: ", e.getMessage());
            // Nothing was downloaded: the null result removes the notification.
            return null;
        }
        return this.url;
    }

    @Override
    public void onPostExecute(Object result) {
        String resultUrl = (String) result;
        if (resultUrl == null || resultUrl.isEmpty()) {
            // Null or empty means the download failed or was cancelled, so the progress
            // notification is removed.
            notificationManager.cancel(notificationId);
        } else {

            showCompletion(resultUrl);
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Created here, so the first progress update can appear no sooner than one second after
        // the task starts.
        throttle = new ProgressThrottle();

        Date now = new Date();
        // Example: day 07 at 14:05:09 gives "07140509" and parses to 7140509. The day is at least
        // 01, so the id is never 0, but two tasks started in the same second share an id.
        notificationId = Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(now));

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is the notification id, so each download gets its own channel.
        builder = new NotificationCompat.Builder(context, String.valueOf(notificationId));
        builder.setContentTitle(context.getResources().getString(R.string.downloading_file));
        builder.setContentText(fileName);

        builder.setChannelId(notificationId + "");
        builder.setAutoCancel(false);

        // No default sound, vibration or lights for this notification.
        builder.setDefaults(0);

        builder.setSmallIcon(R.drawable.ic_download);

        // Notification channels exist only on Android O and later; older versions use the builder
        // settings alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel =
                    new NotificationChannel(notificationId + "", "Social Media Downloader", importance);
            notificationChannel.setDescription(description);
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Starts a determinate bar at 0 out of 100, which the copy loop advances.
        builder.setProgress(100, 0, false);

        Intent cancelIntent = new Intent(context, CancelReceiver.class);
        cancelIntent.setAction("notification_cancelled");

        // CancelReceiver reads this extra name to learn which download to cancel.
        cancelIntent.putExtra("DownloadNotificationID", notificationId);
        cancelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The request code is the notification id, so each download's dismiss intent stays
        // separate.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, notificationId, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setDeleteIntent(cancelPendingIntent);

        // Posted before doInBackground starts, so the progress notification is visible during the
        // connect.
        notificationManager.notify(notificationId, builder.build());
    }
}
