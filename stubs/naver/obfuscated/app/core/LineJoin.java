/*
 * Stand-in for the Naver Maps SDK's line-corner shapes of a polyline (the SDK is not served).
 */
package obfuscated.app.core;

public enum LineJoin {
    Round
}
