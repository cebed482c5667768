package obfuscated.app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.dradelix.tracking.R;
import com.dradelix.tracking.TrackingApplication;

/**
 * The one notification channel of the recording notification ("com.dradelix.tracking"), on which
 * the tracking services post their foreground notification and its progress updates. Low
 * importance: the notification is refreshed every second without sound.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel("com.dradelix.tracking",
                TrackingApplication.instance.getString(R.string.my_app_name), NotificationManager.IMPORTANCE_LOW);
    }
}
