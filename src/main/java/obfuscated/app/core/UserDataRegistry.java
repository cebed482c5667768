/*
 * Loads the user data, saved as one JSON object in the default preferences, into a shared
 * in-memory map at most once per process; a flag and the class lock guard the load.
 */
package obfuscated.app.core;

import android.preference.PreferenceManager;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** The hashed user data that the SDK found, kept in the default preferences (as the Facebook SDK's UserDataStore). */
public final class UserDataRegistry {
    public static final String KEY = "com.facebook.appevents.UserDataStore.internalUserData";
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final ConcurrentHashMap internalUserData = new ConcurrentHashMap();

    private UserDataRegistry() {
    }

    /** Loads the stored data once. */
    public static synchronized void initStore() {
        if (initialized.get()) {
            return;
        }
        String json = PreferenceManager.getDefaultSharedPreferences(EventDefaults.applicationContext).getString(KEY, "");
        try {
            // An absent entry reads as the empty string, which is not valid JSON, so it is parsed
            // as an empty object.
            JSONObject stored = new JSONObject(json.isEmpty() ? "{}" : json);
            for (Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
                String key = keys.next();
                internalUserData.put(key, stored.getString(key));
            }
        } catch (Exception e) {
            // A malformed entry leaves no partial data; the flag is still set below, so the load
            // is not retried.
            internalUserData.clear();
        }
        initialized.set(true);
    }
}
