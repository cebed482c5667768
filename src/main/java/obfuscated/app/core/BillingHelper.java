package obfuscated.app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The purchase copies' access to the Play billing service (as the Facebook SDK's
 * InAppPurchaseEventManager): the SKU details cache and calls on the service by reflection.
 */
public final class BillingHelper {
    public static final HashMap cache = new HashMap();
    public static final SharedPreferences prefs = EventDefaults.applicationContext == null ? null
            : EventDefaults.applicationContext.getSharedPreferences("com.facebook.internal.SKU_DETAILS", 0);
    public static final String packageName = EventDefaults.applicationContext == null ? null
            : EventDefaults.applicationContext.getPackageName();

    private BillingHelper() {
    }

    /** Calls methodName of service (an object of the interface className) with args; null when that fails. */
    public static Object callService(Context context, String className, String methodName, Object service, Object[] args) {
        try {
            Class<?> type = context.getClassLoader().loadClass(className);
            for (Method method : type.getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                    return method.invoke(service, args);
                }
            }
        } catch (Exception e) {
            Log.e("InAppPurchaseEventManager", "Failed to call " + methodName, e);
        }
        return null;
    }
}
