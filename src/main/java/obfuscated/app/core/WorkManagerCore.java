package obfuscated.app.core;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** WorkManager's parts that cancelling a chain of work uses: its database, processor and schedulers. */
public final class WorkManagerCore {
    public final WorkDatabase workDatabase;
    public final WorkProcessor processor;
    public final List schedulers;

    public WorkManagerCore(WorkDatabase workDatabase, WorkProcessor processor, List schedulers) {
        this.workDatabase = workDatabase;
        this.processor = processor;
        this.schedulers = schedulers;
    }
}
