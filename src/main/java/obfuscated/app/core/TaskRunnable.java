package obfuscated.app.core;

import java.util.concurrent.Executor;

/**
 * Work that a broadcast hands on to TaskExecutor.EXECUTOR for its executor (DispatchReceiver kind 3,
 * this kind 2): it runs the executor's pending work, which the copies keep none of.
 */
public final class TaskRunnable implements Runnable {
    public final Executor executor;
    public final int kind;

    public TaskRunnable(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
