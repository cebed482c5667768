/*
 * Listens to the application's activity lifecycle but acts only on destruction: when the activity
 * held in owner is destroyed, owner is cleared, and every other event is ignored.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches an activity being recreated (as appcompat's ActivityRecreator): owner is the activity's token holder. */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Compared by identity with each destroyed activity and set to null once that activity goes,
     * so it never points at a destroyed one.
     */
    public Object owner;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (owner == activity) {
            owner = null;
        }
    }
}
