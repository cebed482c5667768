/*
 * Stand-in for the Naver Maps SDK's camera-cancel callback (the SDK is not served): run when a
 * camera move is stopped before it finishes (CameraUpdate.g).
 */
package obfuscated.app.core;

public interface StateResetter {
    void reset();
}
