/*
 * Stand-in for a Google DataTransport internal (the library is not served here): a clock.
 */
package obfuscated.app.core;

public interface ClockSource {
    long getTime();
}
