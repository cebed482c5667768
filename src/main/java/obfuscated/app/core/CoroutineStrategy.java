package obfuscated.app.core;

/**
 * The way a coroutine copy goes on after its block (TrackingUtils.createStrategy): UNDECIDED is the
 * state of a job that still waits (as kotlinx.coroutines' COMPLETING_WAITING_CHILDREN), and unwrap
 * takes the value out of a final state.
 */
public abstract class CoroutineStrategy {
    public static final Object UNDECIDED = CoroutineStates.SUSPENDED_MARKER;

    public static Object unwrap(Object state) {
        return JobStates.unboxState(state);
    }
}
