package obfuscated.app.core;

/**
 * Listener of the swipes that a ViewGestureListener detects.
 */
public interface SwipeListener {
}
