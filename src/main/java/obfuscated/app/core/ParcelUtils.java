package obfuscated.app.core;

import com.facebook.internal.Validate;

/** Static helpers of the app and its library copies. */
public class ParcelUtils {

    /** Fails unless the Facebook SDK was initialised. */
    public static void ensureInitialized() {
        Validate.sdkInitialized();
    }
}
