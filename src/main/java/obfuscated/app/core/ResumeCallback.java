/*
 * Job completion handler whose kind decides what happens when it fires: dispose a handle, call a
 * function with the cause, or resume a continuation.
 */
package obfuscated.app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeCallback extends JobNode {
    public final int kind;
    public final Object owner;

    public ResumeCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object argument) {
        // Every kind takes the argument as a Throwable and forwards it, and the result is always
        // Unit.
        Throwable cause = (Throwable) argument;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onFailure(cause);
                return unit;
            case 1:
                onFailure(cause);
                return unit;
            case 2:
                onFailure(cause);
                return unit;
            default:
                onFailure(cause);
                return unit;
        }
    }

    @Override
    public final void onFailure(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((DisposableHandle) owner).dispose();
                return;
            case 1:
                ((Function1) owner).invoke(cause);
                return;
            case 2:
                // This kind ignores the passed cause and reads the job's final state: a
                // CompletionResult resumes with a failure of its cause, and any other state
                // resumes with the unboxed value.
                Object state = getJob().getState();
                if (state instanceof CompletionResult) {
                    ((Continuation) owner).resumeWith(Preconditions.createFailure(((CompletionResult) state).cause));
                    return;
                } else {
                    ((Continuation) owner).resumeWith(JobStates.unboxState(state));
                    return;
                }
            default:
                ((Continuation) owner).resumeWith(Unit.INSTANCE);
                return;
        }
    }
}
