/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): the runtime's default
 * values.
 */
package obfuscated.app.core;

public final class DefaultProvider {
}
