/*
 * Stand-in for MPAndroidChart's value-selected listener (the library is not served here): the
 * chart's screens declare it and override nothing, and the stand-in chart selects no value.
 */
package obfuscated.app.core.common;

public interface ValueSelectedListener {
}
