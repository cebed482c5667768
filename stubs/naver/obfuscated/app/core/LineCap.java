/*
 * Stand-in for the Naver Maps SDK's line-end shapes of a polyline (the SDK is not served).
 */
package obfuscated.app.core;

public enum LineCap {
    Round
}
