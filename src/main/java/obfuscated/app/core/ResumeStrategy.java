package obfuscated.app.core;

/** The strategy that resumes the caller at once. */
public final class ResumeStrategy extends CoroutineStrategy {
}
