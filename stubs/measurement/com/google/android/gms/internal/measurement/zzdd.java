// Stand-in for the Google measurement SDK's task wrapper (not served in this shape): wrapping
// hands the task back unchanged.
package com.google.android.gms.internal.measurement;

public final class zzdd {
    private static final zzdd INSTANCE = new zzdd();

    public static zzdd zza() {
        return INSTANCE;
    }

    public Runnable zza(Runnable task) {
        return task;
    }
}
