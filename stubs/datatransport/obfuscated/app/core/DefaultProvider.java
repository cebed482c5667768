/*
 * Stand-in for a Google DataTransport internal (the library is not served here): the runtime's default
 * values.
 */
package obfuscated.app.core;

public final class DefaultProvider {
}
