/*
 * Stand-in for a Google DataTransport internal (the library is not served here): a piece of
 * work that runs while the event store's guard is held, and its result.
 */
package obfuscated.app.core;

public interface Joinable {
    Object run();
}
