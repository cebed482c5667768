package obfuscated.app.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * The state of a worker that runs another worker once its constraints are met (as WorkManager's
 * ConstraintTrackingWorker, whose fields are private there): its parameters, the lock, whether
 * the constraints became unmet, the result future that the constraint check completes, and
 * the delegate worker. Its work (TaskRunner kind 12) runs on the background executor; the
 * constraints tracker tells it when the constraints become unmet.
 */
public class ConstraintTrackingWorker extends ListenableWorker implements WorkConstraintsCallback {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr");
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
    public final WorkerParameters workerParameters;
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.workerParameters = params;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new TaskRunner(this, 12));
        return future;
    }

    @Override
    public void onAllConstraintsMet(List<String> workSpecIds) {
    }

    @Override
    public void onAllConstraintsNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            areConstraintsUnmet = true;
        }
    }
}
