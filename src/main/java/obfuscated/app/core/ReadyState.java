/*
 * Two readiness values, NOT_READY and READY, with no fields or behaviour.
 */
package obfuscated.app.core;

public enum ReadyState {
    NOT_READY, READY;
}
