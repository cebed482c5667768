/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): the interface of a chart
 * that gives its data (DataChart); nothing calls it.
 */
package obfuscated.app.core;

public interface ValueProvider {
}
