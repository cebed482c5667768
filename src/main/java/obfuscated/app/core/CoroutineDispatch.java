package obfuscated.app.core;

/**
 * Static checks of the library copies (a null check as Play services' Preconditions), and the base
 * of a drawable transition that can start, stop and reverse (FrameAnimator).
 */
public class CoroutineDispatch {

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public final int kind;

    public CoroutineDispatch(int kind) {
        this.kind = kind;
    }

    public void start() {
    }

    public void stop() {
    }

    public void reverse() {
    }

    public boolean canReverse() {
        return false;
    }
}
