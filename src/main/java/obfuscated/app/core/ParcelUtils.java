package obfuscated.app.core;

import android.content.Context;

import com.facebook.internal.Validate;

/**
 * Small shared helpers.
 */
public final class ParcelUtils {
    /**
     * Checks that the map SDK has its client (set at start-up by TrackingApplication) before a map
     * view is built; throws ClientError "Client is unspecified" otherwise.
     */
    public static void b(Context context) {
        if (ConfigStore.getInstance(context).client == null) {
            throw new ClientError(0);
        }
    }

    /** Fails unless the Facebook SDK was initialised. */
    public static void ensureInitialized() {
        Validate.sdkInitialized();
    }
}
