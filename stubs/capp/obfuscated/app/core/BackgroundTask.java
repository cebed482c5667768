/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): the background task that runs
 * while the SDK has no device id; it stores the device's Android id as that id.
 */
package obfuscated.app.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class BackgroundTask extends Thread {
    public final Context context;
    public final TaskConfig config;

    public BackgroundTask(Context context, TaskConfig config) {
        super("cApp-background");
        this.context = context;
        this.config = config;
    }

    @Override
    public void run() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        PreferenceStore store = new PreferenceStore(context);
        if (TextUtils.isEmpty(store.getDeviceId()) && !TextUtils.isEmpty(androidId)) {
            store.setDeviceId(androidId);
        }
        DebugFlags.log("deviceId = " + store.getDeviceId());
    }
}
