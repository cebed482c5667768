/*
 * Stand-in for a Google DataTransport internal (the library is not served here): a provider of the
 * wall clock.
 */
package obfuscated.app.core;

public interface Serializer extends ValueSupplier {
}
