package obfuscated.app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Static checks of the library copies (null and argument checks as Play services' Preconditions,
 * a view's layout direction), starting a coroutine's continuation (as kotlinx.coroutines'
 * resumeCancellableWith, with no dispatcher: it resumes on this thread), and the base of a
 * drawable transition that can start, stop and reverse (FrameAnimator).
 */
public class CoroutineDispatch {

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** Throws IllegalArgumentException with the message formatted from args when the check fails. */
    public static void checkArgument(boolean check, String format, Object... args) {
        if (!check) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static void resumeCancellable(Continuation continuation, Object result, Object onCancellation) {
        continuation.resumeWith(result);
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
