/*
 * Base coroutine that is both a job and the continuation of its own body. Its context is the
 * parent context with this object chained in, built after the parent job found in that context is
 * attached. startBlock launches the body in one of four start modes. Every result or failure comes
 * back through resumeWith, which wraps failures before handing the outcome to the job's completion
 * logic.
 */
package obfuscated.app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class BaseCoroutine extends JobBase implements Continuation, ContextScope {
    public final ValueChain context;

    public BaseCoroutine(ValueChain parentContext, boolean active) {
        super(active);
        // The parent job is read from the parent context and attached before this coroutine's own
        // context is built.
        initParentJob((JobHandle) parentContext.resolve(JobKey.INSTANCE));
        this.context = parentContext.chain(this);
    }

    @Override
    public final ValueChain getContext() {
        return this.context;
    }

    @Override
    public String describe() {
        return super.describe();
    }

    @Override
    public final void resumeWith(Object obj) {
        Throwable exceptionOrNull = Outcomes.exceptionOrNull(obj);
        if (exceptionOrNull != null) {
            // A failed outcome is wrapped as a CompletionResult carrying the cause, so completion
            // handles failures and plain values the same way.
            obj = new CompletionResult(false, exceptionOrNull);
        }
        obj = makeCompletingResponse(obj);
        // The job is completed only when makeCompletingResponse returns something other than the
        // suspended marker.
        if (obj != CoroutineStates.SUSPENDED_MARKER) {
            completeWith(obj);
        }
    }

    public final void startBlock(int mode, BaseCoroutine receiver, Function2 block) {
        if (mode == 0) {
            throw null;
        }
        Object result;
        Unit unit = Unit.INSTANCE;
        // The start mode is 1-based; the second mode does not start the block
        switch (mode - 1) {
            case 0:
                try {
                    // Mode 1 builds the body's continuation, intercepts it and resumes it through
                    // the cancellable dispatch path. A throw here completes the coroutine with
                    // that failure and is then rethrown.
                    CoroutineDispatch.resumeCancellable(CoroutineIntrinsics.intercepted(ContextHolder2.createUnintercepted(receiver, this, block)), unit, null);
                    return;
                } catch (Throwable th) {
                    resumeWith(Preconditions.createFailure(th));
                    throw th;
                }
            case 1:
                return;
            case 2:
                // Mode 3 resumes the intercepted continuation directly, without going through the
                // cancellable path.
                CoroutineIntrinsics.intercepted(ContextHolder2.createUnintercepted(receiver, this, block)).resumeWith(unit);
                return;
            case 3:
                try {
                    ValueChain coroutineContext = this.context;
                    // Mode 4 runs the body at once on the calling thread with this context
                    // installed, and the finally block restores the previous thread context even
                    // when the body throws.
                    Object previousState = AppUtils.updateThreadContext(coroutineContext, null);
                    try {
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        result = block.invoke(receiver, this);
                    } finally {
                        AppUtils.restoreThreadContext(coroutineContext, previousState);
                    }
                } catch (Throwable th2) {
                    resumeWith(Preconditions.createFailure(th2));
                    return;
                }
                // A body that suspended resumes this coroutine later; any other value completes it
                // now.
                if (result != CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                    resumeWith(result);
                    return;
                }
                return;
            default:
                throw new StartModeException();
        }
    }

    @Override
    public final void handleResult(Object obj) {
        if (obj instanceof CompletionResult) {
            CompletionResult completionResult = (CompletionResult) obj;
            Throwable th = completionResult.cause;
            CompletionResult.HANDLED.get(completionResult);
        }
    }

    @Override
    public final ValueChain getCallerContext() {
        return this.context;
    }

    @Override
    public final String getCancelMessage() {
        // E.g. a subclass named Worker gives "Worker was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final boolean isCancelled() {
        return super.isCancelled();
    }

    @Override
    public final void startCoroutine(StartModeException exception) {
        CoroutineHandlers.invokeStart(this.context, exception);
    }
}
