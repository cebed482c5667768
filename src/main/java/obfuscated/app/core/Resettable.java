package obfuscated.app.core;

/** Told that its source was reset. */
public interface Resettable {
    void onReset();
}
