package obfuscated.app.core;

/**
 * The owner of a suspending load: the first call suspends; when the continuation is resumed, the
 * next call (flagged by the continuation's label) returns the value it was resumed with.
 */
public class PageLoader {

    public static Object load(PageLoader owner, Object key, Continuation continuation) {
        if (continuation instanceof OwnerContinuation && (((OwnerContinuation) continuation).label & 0x80000000) != 0) {
            OwnerContinuation resumed = (OwnerContinuation) continuation;
            resumed.label &= Integer.MAX_VALUE;
            return resumed.result;
        }
        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }
}
