package obfuscated.app.core;

/** The strategy that suspends the caller until the coroutine resumes it. */
public final class SuspendStrategy extends CoroutineStrategy {
}
