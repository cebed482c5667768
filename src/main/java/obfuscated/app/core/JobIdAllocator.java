/*
 * Hands out job ids from a counter kept under the next_job_scheduler_id preference of a
 * WorkDatabase. The read and the write-back of the next value happen in one transaction, and a
 * missing value reads as 0. The next value wraps to 0 after Integer.MAX_VALUE. A read value
 * outside 0..startId resets the counter to 1 and yields 0.
 */
package obfuscated.app.core;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

public final class JobIdAllocator {
    public final WorkDatabase database;

    public JobIdAllocator(WorkDatabase database) {
        this.database = database;
    }

    public final int allocateJobId(int startId) {
        int start;
        int id;
        // The lock is on the class, not the instance, so allocators sharing the database can't
        // read the same value concurrently.
        synchronized (JobIdAllocator.class) {
            WorkDatabase workDatabase = this.database;
            workDatabase.beginTransaction();
            try {
                Long valueLong = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                if (valueLong != null) {
                    start = valueLong.intValue();
                } else {
                    start = 0;
                }
                if (start == Integer.MAX_VALUE) {
                    id = 0;
                } else {
                    id = start + 1;
                }
                workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", (long) id));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // A stored id outside the allowed range restarts the sequence
            if (start < 0 || start > startId) {
                // Example: stored 7 with startId 5 first writes 8, then overwrites it with 1 and
                // returns 0.
                this.database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
                return 0;
            }
            return start;
        }
    }
}
