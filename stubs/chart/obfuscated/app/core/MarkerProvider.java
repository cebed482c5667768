/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): what finds the
 * highlighted values of a chart (MarkerList).
 */
package obfuscated.app.core;

public interface MarkerProvider {
}
