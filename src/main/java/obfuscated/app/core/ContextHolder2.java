package obfuscated.app.core;

import kotlin.jvm.functions.Function2;

/**
 * Static helpers of the coroutine copies (as kotlinx.coroutines' newCoroutineContext and Kotlin's
 * createCoroutineUnintercepted) and of the collection copies (index overflow); an
 * instance is the executor's holder that TaskExecutor's last kind names.
 */
public final class ContextHolder2 {
    /** The worker that TaskExecutor's last kind hands its tasks to (a measurement root's, in that role). */
    private final WorkerScheduler scheduler = new WorkerScheduler();

    private ContextHolder2() {
    }

    public WorkerScheduler getScheduler() {
        return scheduler;
    }

    /** The context of a new coroutine: added on top of the parent's (no element here is copied per coroutine). */
    public static ValueChain merge(ValueChain parent, ValueChain added, boolean isNewCoroutine) {
        return parent.chain(added);
    }

    /**
     * A continuation that, on its first resume, runs block with receiver and itself, and hands
     * block's result (unless it suspended) to completion; a later resume passes its result on.
     */
    public static Continuation createUnintercepted(final Object receiver, Continuation completion, final Function2 block) {
        return new ContinuationBase(completion) {
            private boolean started;

            @Override
            public Object invokeSuspend(Object result) {
                if (started) {
                    return result;
                }
                started = true;
                return block.invoke(receiver, this);
            }
        };
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
