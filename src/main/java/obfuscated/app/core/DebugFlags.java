package obfuscated.app.core;

import android.util.Log;

import java.util.concurrent.ForkJoinPool;

import retrofit2.Call;

/**
 * Static helpers of the app and its copies: the debug switches (off in a release build) and their
 * log, resuming a continuation (as kotlinx.coroutines' resumeCancellableWith), and Retrofit's
 * coroutine helpers await and suspend-then-throw.
 */
public final class DebugFlags {
    public static boolean enabled;
    public static boolean loggingEnabled;

    private DebugFlags() {
    }

    public static void log(String message) {
        if (loggingEnabled) {
            Log.d("DebugFlags", message);
        }
    }

    public static void resume(Continuation continuation, Object result, Object onCancellation) {
        CoroutineDispatch.resumeCancellable(continuation, result, onCancellation);
    }

    /** Sends the call and suspends until its body (or failure) resumes the continuation. */
    public static Object await(Call call, Continuation continuation) throws Throwable {
        CancellableWaiter waiter = new CancellableWaiter(1, CoroutineIntrinsics.intercepted(continuation));
        waiter.prepare();
        waiter.onCancellation(new CancelCall(call, 0));
        call.enqueue(new AwaitCallback(waiter, 0));
        return waiter.awaitResult();
    }

    /** Resumes the continuation with the failure from another thread, so the caller suspends first. */
    public static void rethrowSuspended(Throwable error, Continuation continuation) {
        ForkJoinPool.commonPool().execute(() -> CoroutineIntrinsics.intercepted(continuation).resumeWith(Preconditions.createFailure(error)));
    }
}
