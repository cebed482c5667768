package obfuscated.app.core;

/** The key of the job in a ValueChain (as kotlinx.coroutines' Job.Key). */
public final class JobKey implements ElementKey {
    public static final JobKey INSTANCE = new JobKey();

    private JobKey() {
    }
}
