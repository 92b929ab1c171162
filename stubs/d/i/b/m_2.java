package d.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * androidx.core.app.NotificationCompat.Builder. Its fields mContentIntent (g), mChannelId (q) and
 * mNotification (s) are not reachable here, so callers write these copies and build (a) hands them on.
 */
public class m_2 extends NotificationCompat.Builder {
    public PendingIntent g;
    public String q;
    public final Notification s = new Notification();

    public m_2(Context context, String channelId) {
        super(context, channelId);
        q = channelId;
    }

    public NotificationCompat.Builder e(CharSequence title) {
        return setContentTitle(title);
    }

    public NotificationCompat.Builder d(CharSequence text) {
        return setContentText(text);
    }

    public NotificationCompat.Builder f(int max, int progress, boolean indeterminate) {
        return setProgress(max, progress, indeterminate);
    }

    public NotificationCompat.Builder c(boolean autoCancel) {
        return setAutoCancel(autoCancel);
    }

    public Notification a() {
        return setContentIntent(g).setChannelId(q).setSmallIcon(s.icon).setDefaults(s.defaults)
                .setDeleteIntent(s.deleteIntent).build();
    }
}
