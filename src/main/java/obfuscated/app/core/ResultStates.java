package obfuscated.app.core;

/**
 * Turns a coroutine copy's final state back into the result a continuation resumes with (as
 * kotlinx.coroutines' recoverResult): a failed state becomes a failure, any other is its value.
 */
public final class ResultStates {
    private ResultStates() {
    }

    public static Object toState(Object state) {
        if (state instanceof CompletionResult) {
            return Preconditions.createFailure(((CompletionResult) state).cause);
        }
        return JobStates.unboxState(state);
    }
}
