package obfuscated.app.core;

import android.content.Context;

/** Whether Play services of at least a version are on the device (0 when they are). */
public interface ApkVersionChecker {
    int checkAvailability(Context context, int minApkVersion);
}
