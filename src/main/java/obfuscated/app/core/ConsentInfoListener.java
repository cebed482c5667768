/*
 * Callback contract with one no-argument method, called when a consent info update succeeds.
 */
package obfuscated.app.core;

public interface ConsentInfoListener {
    void onConsentInfoUpdateSuccess();
}
