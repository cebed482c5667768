package obfuscated.app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.internal.Validate;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

/**
 * Small shared helpers.
 */
public final class ParcelUtils {
    /**
     * Checks that the map SDK has its client (set at start-up by TrackingApplication) before a map
     * view is built; throws ClientError "Client is unspecified" otherwise.
     */
    public static void requireClient(Context context) {
        if (ConfigStore.getInstance(context).client == null) {
            throw new ClientError(0);
        }
    }

    /** Fails unless the Facebook SDK was initialised. */
    public static void ensureInitialized() {
        Validate.sdkInitialized();
    }

    /** The SafeParcelable that Play services put in the intent's extra name, or null. */
    public static <T extends SafeParcelable> T fromIntentExtra(Intent intent, String name, Parcelable.Creator<T> creator) {
        return SafeParcelableSerializer.deserializeFromIntentExtra(intent, name, creator);
    }
}
