/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): told the reply of a request that
 * RequestSender made, or why it failed.
 */
package obfuscated.app.core;

public interface TaskListener {
    void onResultReceived(String body);

    void onResultFailed(String message);
}
