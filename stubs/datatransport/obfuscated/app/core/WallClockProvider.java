/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): a provider of the
 * wall clock.
 */
package obfuscated.app.core;

public interface WallClockProvider extends ValueSupplier {
}
