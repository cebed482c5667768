/*
 * Runs tasks on at most one thread, which is created when needed and ends after 30 idle units of
 * the given TimeUnit. Waiting tasks sit in the supplied bounded queue. Each command is wrapped by
 * zzdd.zza() before being handed to the pool.
 */
package obfuscated.app.core;

import com.google.android.gms.internal.measurement.zzdd;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WrappedThreadPoolExecutor extends ThreadPoolExecutor {
    public WrappedThreadPoolExecutor(TimeUnit unit, ArrayBlockingQueue workQueue) {
        super(0, 1, 30L, unit, workQueue);
    }

    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // The pool receives the wrapped Runnable rather than the original command.
        super.execute(zzdd.zza().zza(command));
    }
}
