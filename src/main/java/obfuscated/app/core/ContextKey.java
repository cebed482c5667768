package obfuscated.app.core;

/**
 * Keys of the coroutine copies' context elements (as kotlin's ContinuationInterceptor.Key and
 * kotlinx.coroutines' Job.Key): the dispatcher's, and the job's (JobKey).
 */
public final class ContextKey implements ElementKey {
    public static final ContextKey INTERCEPTOR = new ContextKey();
    public static final ElementKey JOB = JobKey.INSTANCE;

    private ContextKey() {
    }
}
