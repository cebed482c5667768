/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): why
 * events were dropped before they were sent.
 */
package obfuscated.app.core;

public enum PayloadType {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
