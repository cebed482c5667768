package obfuscated.app.core;

import android.util.Log;

/** A task that TaskExecutor kind 1 hands to its executor: it runs the task and logs what the task throws. */
public final class RunnableWrapper implements Runnable {
    public final Runnable task;

    public RunnableWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            Log.e("TaskExecutor", "Task failed", e);
            throw e;
        }
    }
}
