package obfuscated.app.core;

/** The value in a job's final state (as kotlinx.coroutines' unboxState); the copies box no states. */
public final class JobStates {
    private JobStates() {
    }

    public static Object unboxState(Object state) {
        return state;
    }
}
