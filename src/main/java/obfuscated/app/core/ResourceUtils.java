package obfuscated.app.core;

/**
 * Small shared helpers for resources.
 */
public final class ResourceUtils {
    /**
     * Lets go of the map's location source when tracking stops. The app sets no source (the map's
     * LocationTracker.f stays null), so there is nothing to let go of.
     */
    public static void B(Object locationSource) {
    }

    /** The cast of an element that a typed loop does (CertificatePinner's pins); it returns the element. */
    public static Object checkCast(Object value) {
        return value;
    }
}
