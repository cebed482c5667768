package obfuscated.app.core;

import kotlin.jvm.functions.Function1;

/** A handler run when a job completes (as kotlinx.coroutines' JobNode): invoke with the failure, or null. */
public abstract class JobNode implements Function1<Object, Object> {
    public JobBase job;

    public JobBase getJob() {
        return job;
    }

    public abstract void onFailure(Throwable cause);
}
