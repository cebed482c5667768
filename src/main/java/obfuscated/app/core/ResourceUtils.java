package obfuscated.app.core;

/** Static helpers of the app and its library copies. */
public class ResourceUtils {

    /** The cast of an element that a typed loop does (CertificatePinner's pins); it returns the element. */
    public static Object checkCast(Object value) {
        return value;
    }
}
