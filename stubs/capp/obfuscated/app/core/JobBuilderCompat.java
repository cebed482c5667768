/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): sets a job's period.
 */
package obfuscated.app.core;

import android.app.job.JobInfo;

public final class JobBuilderCompat {
    private JobBuilderCompat() {
    }

    public static void setPeriodicInterval(JobInfo.Builder builder, long intervalMillis) {
        builder.setPeriodic(intervalMillis);
    }
}
