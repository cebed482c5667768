package obfuscated.app.core;

import android.os.Process;
import android.os.StrictMode;

/**
 * The body of a NamedThreadFactory thread: applies the factory's priority and thread policy, then
 * runs the task.
 */
public final class ThreadSetupTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object task;

    public ThreadSetupTask(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        NamedThreadFactory factory = (NamedThreadFactory) this.owner;
        Process.setThreadPriority(factory.priority);
        if (factory.threadPolicy != null) {
            StrictMode.setThreadPolicy(factory.threadPolicy);
        }
        ((Runnable) this.task).run();
    }
}
