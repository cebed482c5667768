/*
 * Stand-in for the Naver Maps SDK's location-tracking modes (the SDK is not served): the app never
 * turns tracking on, so the map stays at None.
 */
package obfuscated.app.core;

public enum LocationTrackingMode {
    None
}
