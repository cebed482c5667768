package obfuscated.app.core;

/** Told when an action mode ends. */
public interface ActionModeCallback {
    void onDestroy(Object mode);
}
