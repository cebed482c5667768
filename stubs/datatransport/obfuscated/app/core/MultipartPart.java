/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): a provider of the
 * clock of time since boot (the library's own MultipartPart, not OkHttp's).
 */
package obfuscated.app.core;

public interface MultipartPart extends ValueSupplier {
}
