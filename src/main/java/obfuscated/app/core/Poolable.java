package obfuscated.app.core;

/** A key that goes back to its pool for reuse (BitmapKey). */
public interface Poolable {
    void offer();
}
