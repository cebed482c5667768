package obfuscated.app.core;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * A suspension that a callback ends (as kotlinx.coroutines' CancellableContinuation): awaitResult
 * returns the result when it came first, or COROUTINE_SUSPENDED, and then the result resumes
 * delegate when it comes; cancelling runs the cancellation handler and resumes with the failure.
 */
public final class CancellableWaiter implements Continuation {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    public final int mode;
    public final Continuation delegate;
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private volatile Object result;
    private Function1 cancellationHandler;

    public CancellableWaiter(int mode, Continuation delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public ValueChain getContext() {
        return delegate.getContext();
    }

    /** Readies the waiter before the callback is registered. */
    public void prepare() {
        decision.set(UNDECIDED);
    }

    public void onCancellation(Function1 handler) {
        cancellationHandler = handler;
    }

    public void cancel(Throwable cause) {
        if (cancellationHandler != null) {
            cancellationHandler.invoke(cause);
        }
        resumeWith(Preconditions.createFailure(cause));
    }

    @Override
    public void resumeWith(Object value) {
        result = value;
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(value);
        }
    }

    /** The result if it is here already (a failure is thrown), else COROUTINE_SUSPENDED. */
    public Object awaitResult() throws Throwable {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        Throwable failure = Outcomes.exceptionOrNull(result);
        if (failure != null) {
            throw failure;
        }
        return result;
    }
}
