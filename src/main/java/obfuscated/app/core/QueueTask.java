package obfuscated.app.core;

import okhttp3.internal.concurrent.Task;

/**
 * An OkHttp task that a task queue runs: runTask returns the nanoseconds until the next run, or -1
 * for none.
 */
public abstract class QueueTask extends Task {

    public QueueTask(String name, boolean cancelable) {
        super(name, cancelable);
    }

    public abstract long runTask();

    @Override
    public long runOnce() {
        return runTask();
    }
}
