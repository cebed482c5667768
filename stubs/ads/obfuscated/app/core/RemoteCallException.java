/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the failure to load a remote creator.
 */
package obfuscated.app.core;

public final class RemoteCallException extends Exception {
    public RemoteCallException(String message) {
        super(message);
    }
}
