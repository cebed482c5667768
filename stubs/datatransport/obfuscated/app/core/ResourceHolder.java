/*
 * Stand-in for a Google DataTransport internal (the library is not served here): a part of the
 * runtime that holds a resource.
 */
package obfuscated.app.core;

public interface ResourceHolder {
}
