package obfuscated.app.core;

/**
 * Small shared helpers.
 */
public final class BundleUtils {
    /** The 0-based index of a 1-based state number, such as the map's gesture states. */
    public static int v(int state) {
        return state - 1;
    }

    /**
     * The activity request code of a Facebook SDK callback kind (1 login, 2 share, ...), counted
     * from the SDK's default offset 0xface.
     */
    public static int toRequestCode(int kind) {
        return 0xface + kind - 1;
    }
}
