/*
 * Callback that receives one untyped result, which each implementer casts itself.
 */
package obfuscated.app.core;

public interface ResultCallback {
    void onResult(Object obj);
}
