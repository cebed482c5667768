/*
 * Stand-in for a Google DataTransport internal (the library is not served here): why
 * events were dropped before they were sent.
 */
package obfuscated.app.core;

public enum PayloadType {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
