/*
 * Checked exception whose message names the resident key requirement that is not supported.
 */
package obfuscated.app.core;

public final class ResidentKeyException extends Exception {
    public ResidentKeyException(String requirement) {
        super(String.format("Resident key requirement %s not supported", requirement));
    }
}
