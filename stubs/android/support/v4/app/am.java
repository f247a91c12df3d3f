// Stands in for android.support.v4.app.am, the obfuscated NotificationCompat.Builder; hands each call on to the real builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class am extends NotificationCompat.Builder {

    public am(Context context) {
        super(context);
    }

    public am a(int icon) {
        setSmallIcon(icon);
        return this;
    }

    public am a(Bitmap largeIcon) {
        setLargeIcon(largeIcon);
        return this;
    }

    public am a(boolean ongoing) {
        setOngoing(ongoing);
        return this;
    }

    public am b(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public am c(String ticker) {
        setTicker(ticker);
        return this;
    }

    public am a(String title) {
        setContentTitle(title);
        return this;
    }

    public am b(String text) {
        setContentText(text);
        return this;
    }

    public am a(PendingIntent intent) {
        setContentIntent(intent);
        return this;
    }

    public am a(int max, int progress, boolean indeterminate) {
        setProgress(max, progress, indeterminate);
        return this;
    }

    public Notification a() {
        return build();
    }
}
