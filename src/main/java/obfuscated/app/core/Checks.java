/*
 * Static argument helpers: the check methods throw on bad input instead of returning a flag, while
 * areEqual and compare never throw.
 */
package obfuscated.app.core;

import android.text.TextUtils;

/** Argument checks of the library copies. */
public class Checks {

    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty treats null and "" alike, so both throw.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal, and a null a never has equals called on it.
        return a == null ? b == null : a.equals(b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
