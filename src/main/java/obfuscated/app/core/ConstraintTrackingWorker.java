package obfuscated.app.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The state of a worker that runs another worker once its constraints are met (as WorkManager's
 * ConstraintTrackingWorker, whose fields are private there): its parameters f, the lock w, whether
 * the constraints became unmet (x), the result future y that the constraint check completes, and
 * the delegate worker z.
 */
public class ConstraintTrackingWorker extends ListenableWorker {
    public static final String A = Logger3.makeTag("ConstraintTrkngWrkr");
    public final Object w = new Object();
    public volatile boolean x;
    public final SettableFuture<ListenableWorker.Result> y = SettableFuture.create();
    public final WorkerParameters f;
    public ListenableWorker z;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.f = params;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        return y;
    }
}
