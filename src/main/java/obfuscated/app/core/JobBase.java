package obfuscated.app.core;

import java.util.concurrent.CancellationException;

/**
 * A job of the coroutine copies (as kotlinx.coroutines' JobSupport, without children): new (a lazy
 * job not started yet) or active until its one final state is made (makeCompletingResponse), which subclasses then hear of
 * (handleResult, completeWith); it is its own element under JobKey in a context.
 */
public abstract class JobBase implements JobHandle {
    private static final Object NEW = new Object();
    private static final Object ACTIVE = new Object();
    public volatile Object state;
    public JobHandle parent;

    public JobBase(boolean active) {
        state = active ? ACTIVE : NEW;
    }

    @Override
    public final ElementKey getKey() {
        return JobKey.INSTANCE;
    }

    public final void initParentJob(JobHandle parent) {
        this.parent = parent;
    }

    @Override
    public boolean isActive() {
        return state == ACTIVE;
    }

    public boolean isCancelled() {
        return state instanceof CompletionResult && ((CompletionResult) state).cause instanceof CancellationException;
    }

    public Object getState() {
        return state;
    }

    /** Makes proposed the final state; the job completes once. */
    public final Object makeCompletingResponse(Object proposed) {
        synchronized (this) {
            if (state != ACTIVE && state != NEW) {
                throw new IllegalStateException("Job " + describe() + " is already complete or completing");
            }
            state = proposed;
        }
        handleResult(proposed);
        return proposed;
    }

    /** Called with the final state after completion. */
    public void completeWith(Object state) {
    }

    /** Called when the final state is made. */
    public void handleResult(Object state) {
    }

    /** Called with a failure that nothing else handles. */
    public void startCoroutine(StartModeException exception) {
    }

    public String getCancelMessage() {
        return "Job was cancelled";
    }

    public String describe() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return describe() + "{" + (isActive() ? "Active" : state == NEW ? "New" : "Completed") + "}";
    }
}
