package obfuscated.app.core;

import android.app.Activity;

/** The exit dialog's callback: OK finishes the activity, cancel leaves it open. */
public class ActivityStopper implements CloseCallback {
    public final Activity activity;

    public ActivityStopper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClose() {
        activity.finish();
    }
}
