package obfuscated.app.core;

/**
 * Told how a share went: onDone with what was shared, onFailed with the error's text.
 */
public interface ShareCallback {
    void onDone(String s);

    void onFailed(String s);
}
