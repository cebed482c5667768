package obfuscated.app.core;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

/** Schedules delayed work when its time comes (as WorkManager's DelayedWorkTracker), through processor. */
public class WorkScheduler {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final Processor processor;

    public WorkScheduler(Processor processor) {
        this.processor = processor;
    }

    /** What runs the scheduled work (as WorkManager's GreedyScheduler). */
    public interface Processor {
        void enqueue(WorkSpec work);
    }
}
