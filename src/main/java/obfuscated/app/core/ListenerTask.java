package obfuscated.app.core;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Kind 11: hands the delegate worker's result on to a ConstraintTrackingWorker once it is known,
 * or asks for a retry when the constraints became unmet meanwhile.
 */
public final class ListenerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object future;

    public ListenerTask(int kind, Object target, Object future) {
        this.kind = kind;
        this.target = target;
        this.future = future;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(ListenableWorker.Result.retry());
            } else {
                worker.future.setFuture((ListenableFuture<ListenableWorker.Result>) future);
            }
        }
    }
}
