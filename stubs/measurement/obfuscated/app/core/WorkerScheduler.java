/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the measurement's
 * worker thread: tasks run on it one after another.
 */
package obfuscated.app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerScheduler {
    public volatile Thread worker;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> worker = new Thread(task, "Measurement Worker"));

    public void post(Runnable task) {
        executor.execute(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
