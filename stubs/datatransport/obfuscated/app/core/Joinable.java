/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): a piece of
 * work that runs while the event store's guard is held, and its result.
 */
package obfuscated.app.core;

public interface Joinable {
    Object run();
}
