package obfuscated.app.core;

import java.util.concurrent.Executor;

/**
 * The dispatcher element of a coroutine copy's context (as kotlinx.coroutines' CoroutineDispatcher),
 * found under ContextKey.INTERCEPTOR; dispatch runs a block on its executor.
 */
public class SchedulerDispatcher implements ContextElement {
    public final Executor executor;

    public SchedulerDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public ElementKey getKey() {
        return ContextKey.INTERCEPTOR;
    }

    public void dispatch(Runnable block) {
        executor.execute(block);
    }
}
