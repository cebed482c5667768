package obfuscated.app.core;

/**
 * Root type of the callbacks.
 */
public interface CallbackBase {
}
