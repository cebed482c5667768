/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt): the SDK's service registry,
 * here only its clock (ClickThrottle reads the system's elapsed time).
 */
package obfuscated.app.core;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final Object clock = new Object();
}
