package obfuscated.app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine copies' intrinsics (as Kotlin's kotlin.coroutines.intrinsics): the marker that a
 * call suspended (Kotlin's own), and the continuation to resume through. The copies carry no
 * dispatcher, so a continuation is resumed on the thread that resumes it.
 */
public final class CoroutineIntrinsics {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineIntrinsics() {
    }

    public static Continuation intercepted(Continuation continuation) {
        return continuation;
    }
}
