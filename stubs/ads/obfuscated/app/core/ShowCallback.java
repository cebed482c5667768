/*
 * Stand-in for the User Messaging Platform's consent form dismissal listener (ads and consent are
 * not rebuilt); DialogShower takes it.
 */
package obfuscated.app.core;

public interface ShowCallback {
}
