/*
 * Runs one of two deferred tasks chosen by taskType. Type 0 passes target, as an ArrayList, to
 * ArrayListUtil.processBatch with 4. Every other type casts target to Closeable2 and calls
 * release.
 */
package obfuscated.app.core;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final int taskType;
    public final Object extra;
    public final Object target;

    public DispatchRunnable(int taskType, Object extra, Object target) {
        this.taskType = taskType;
        this.extra = extra;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskType = this.taskType;
        Object target = this.target;
        // A target of the wrong type for its taskType fails with ClassCastException only when run
        // executes.
        switch (taskType) {
            case 0:
                ArrayListUtil.processBatch((ArrayList) target, 4);
                return;
            default:
                ((Closeable2) target).release();
                return;
        }
    }
}
