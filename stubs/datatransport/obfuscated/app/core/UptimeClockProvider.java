/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): a provider of the
 * clock of time since boot.
 */
package obfuscated.app.core;

public interface UptimeClockProvider extends ValueSupplier {
}
