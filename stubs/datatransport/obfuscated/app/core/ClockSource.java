/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): a clock.
 */
package obfuscated.app.core;

public interface ClockSource {
    long getTime();
}
