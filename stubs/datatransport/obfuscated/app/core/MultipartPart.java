/*
 * Stand-in for a Google DataTransport internal (the library is not served here): a provider of the
 * clock of time since boot (the library's own MultipartPart, not OkHttp's).
 */
package obfuscated.app.core;

public interface MultipartPart extends ValueSupplier {
}
