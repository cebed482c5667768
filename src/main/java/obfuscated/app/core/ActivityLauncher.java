/*
 * Pending action that starts an activity for result from a held Activity and Intent, using the
 * fixed request code 2.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher extends PendingAction {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode = 2;

    public ActivityLauncher(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void launch() {
        // A null intent makes launch do nothing.
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
