package obfuscated.app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind decides how a completion reaches owner: 0 notifies a listener, 1 passes the throwable to a
 * function, 2 resumes with the job's result, and any other kind resumes with Unit.
 */
public final class ResumeCallback extends JobNode {
    public final int kind;
    public final Object owner;

    public ResumeCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        // Every kind takes the same path. A non-Throwable argument fails this cast, but null
        // passes.
        Throwable th = (Throwable) p0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onFailure(th);
                return unit;
            case 1:
                onFailure(th);
                return unit;
            case 2:
                onFailure(th);
                return unit;
            default:
                onFailure(th);
                return unit;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((DisposableHandle) obj).dispose();
                return;
            case 1:
                ((Function1) obj).invoke(th);
                return;
            case 2:
                // A failed state resumes with its cause as a failure. Any other state is unboxed
                // into the resumed value.
                Object state = getJob().getState();
                if (state instanceof CompletionResult) {
                    ((Continuation) obj).resumeWith(Preconditions.createFailure(((CompletionResult) state).cause));
                    return;
                } else {
                    ((Continuation) obj).resumeWith(JobStates.unboxState(state));
                    return;
                }
            default:
                ((Continuation) obj).resumeWith(Unit.INSTANCE);
                return;
        }
    }
}
