/*
 * Stand-in for the Naver Maps SDK's network-status listener (the SDK is not served).
 */
package obfuscated.app.core;

public interface ConnectivityListener {
    void onConnectivityChanged(boolean connected);
}
