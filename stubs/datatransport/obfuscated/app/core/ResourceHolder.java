/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): a part of the
 * runtime that holds a resource.
 */
package obfuscated.app.core;

public interface ResourceHolder {
}
