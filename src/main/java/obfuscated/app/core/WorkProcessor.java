package obfuscated.app.core;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Runs WorkManager's workers (as its Processor): the running ones by id, in the foreground or not,
 * and the ids cancelled.
 */
public final class WorkProcessor {
    public static final String TAG = "Processor";

    public final Context context;
    public final Object lock = new Object();
    public final HashSet cancelledIds = new HashSet();
    public final HashMap foregroundWorkers = new HashMap();
    public final HashMap enqueuedWorkers = new HashMap();

    public WorkProcessor(Context context) {
        this.context = context;
    }

    /** Stops the worker, if there is one. */
    public static void interrupt(String id, WorkerWrapper worker) {
        if (worker == null) {
            Logger.get().debug(TAG, String.format("WorkerWrapper could not be found for %s", id));
            return;
        }
        worker.interrupt();
        Logger.get().debug(TAG, String.format("WorkerWrapper interrupted for %s", id));
    }

    /** Stops the foreground service once no worker runs in the foreground. */
    public void stopForegroundIfIdle() {
        synchronized (lock) {
            if (foregroundWorkers.isEmpty()) {
                context.startService(SystemForegroundDispatcher.createStopForegroundIntent(context));
            }
        }
    }
}
