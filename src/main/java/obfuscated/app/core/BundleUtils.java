package obfuscated.app.core;

import android.os.Bundle;
import android.widget.EditText;

/**
 * Small helpers: one-entry Bundles, text of input fields, string joins, state indices, and the
 * writing of a String into the app's preference file.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The 0-based index of a 1-based state number, such as the map's gesture states. */
    public static int toIndex(int state) {
        return state - 1;
    }

    /** A Bundle holding the one String value under key. */
    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** first (a String or a StringBuilder's text), then second, then third. */
    public static String concat(Object first, String second, String third) {
        return first + second + third;
    }

    /**
     * The activity request code of a Facebook SDK callback kind (1 login, 2 share, ...), counted
     * from the SDK's default offset 0xface.
     */
    public static int toRequestCode(int kind) {
        return 0xface + kind - 1;
    }

    /**
     * Stores value under key in the app's preference file, TrackingUtils.getPreferences (the recorded
     * points, waypoints and favourite routes are kept there as JSON).
     */
    public static void putString(String key, String value) {
        TrackingUtils.getPreferences().edit().putString(key, value).apply();
    }
}
