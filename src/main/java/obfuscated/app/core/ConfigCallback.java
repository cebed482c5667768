package obfuscated.app.core;

/** Loads the user feed of a screen (TaskDispatcher3 for the famous mountain detail). */
public interface ConfigCallback {
    void loadUserFeed();
}
