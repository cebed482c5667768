package obfuscated.app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The Facebook SDK's scan of an activity's views for suggested events (TaskRunner kind 17). */
public final class ViewScanTask {
    public final WeakReference<Activity> activityRef;

    public ViewScanTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
