package obfuscated.app.core;

import androidx.work.impl.WorkDatabase;

public final class JobIdAllocator {
    public final WorkDatabase database;

    public JobIdAllocator(WorkDatabase database) {
        this.database = database;
    }

    /**
     * The lock is on the class, so allocators on different database instances never interleave
     * their read and advance of the stored counter.
     */
    public final int allocateJobId(int startId) {
        int start;
        int id;
        synchronized (JobIdAllocator.class) {
            WorkDatabase workDatabase = this.database;
            workDatabase.c();
            try {
                Long valueLong = workDatabase.j().b("next_job_scheduler_id");
                if (valueLong != null) {
                    start = valueLong.intValue();
                } else {
                    start = 0;
                }
                // Wraps to 0 instead of overflowing past Integer.MAX_VALUE.
                if (start == Integer.MAX_VALUE) {
                    id = 0;
                } else {
                    id = start + 1;
                }
                workDatabase.j().e(new PreferenceEntry("next_job_scheduler_id", id));
                workDatabase.h();
            } finally {
                workDatabase.f();
            }
            // A stored id outside the allowed range restarts the sequence
            if (start < 0 || start > startId) {
                this.database.j().e(new PreferenceEntry("next_job_scheduler_id", 1));
                return 0;
            }
            return start;
        }
    }
}
