package obfuscated.app.core;

/** Static helpers of the app and its library copies. */
public class BundleUtils {

    /**
     * The activity request code of a Facebook SDK callback kind (1 login, 2 share, ...), counted
     * from the SDK's default offset 0xface.
     */
    public static int toRequestCode(int kind) {
        return 0xface + kind - 1;
    }
}
