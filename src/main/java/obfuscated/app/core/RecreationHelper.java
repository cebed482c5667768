package obfuscated.app.core;

import android.os.IBinder;

import java.lang.reflect.Method;

/** The platform's methods that stop an activity being recreated (as appcompat's ActivityRecreator), found by reflection; null where absent. */
public final class RecreationHelper {
    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private RecreationHelper() {
    }

    private static Method find(Class<?>... parameters) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
