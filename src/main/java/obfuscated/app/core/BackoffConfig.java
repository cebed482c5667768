package obfuscated.app.core;

/**
 * Base and maximum retry delay of one SchedulerConfig key, in milliseconds.
 */
public final class BackoffConfig {
    public final long baseDelay;
    public final long maxDelay;

    public BackoffConfig(long baseDelay, long maxDelay) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
    }
}
