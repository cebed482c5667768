/*
 * Resumes a wrapped continuation at most once. A result that arrives while _decision is still 0 is
 * not dispatched at all. _decision is changed only by compare-and-set through decisionUpdater, so
 * concurrent callers agree on a single outcome.
 */
package obfuscated.app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnce extends ContinuationBase {
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_decision");
    private volatile int _decision;

    @Override // obfuscated.app.core.ContinuationBase
    public final void handleCompletion(Object o) {
        // Completion takes the same once-only path as a resume.
        handleResume(o);
    }

    // _decision: 0 = undecided, 1 = suspended, 2 = resumed before suspension
    @Override // obfuscated.app.core.ContinuationBase
    public final void handleResume(Object r) {
        boolean resumedBeforeSuspend;
        while (true) {
            // Loops until the state is settled. From 0, a successful compare-and-set to 2 returns
            // without dispatching. At 1, the result is converted to a state and resumes the
            // intercepted continuation. At 2, a second resume throws IllegalStateException. A
            // failed compare-and-set re-reads the state and tries again.
            int decision = decisionUpdater.get(this);
            resumedBeforeSuspend = false;
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                break;
            }
            if (decisionUpdater.compareAndSet(this, 0, 2)) {
                resumedBeforeSuspend = true;
                break;
            }
        }
        if (resumedBeforeSuspend) {
            return;
        }
        DebugFlags.resume(CoroutineIntrinsics.intercepted(continuation), ResultStates.toState(r), null);
    }

    protected ResumeOnce() {
        super(null, null);
    }

    /** Waits on continuation, in the context that the dispatched block runs in. */
    public ResumeOnce(Continuation continuation, ValueChain context) {
        super(continuation, context);
    }
}
