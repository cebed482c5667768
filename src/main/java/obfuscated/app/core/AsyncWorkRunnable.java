package obfuscated.app.core;

import androidx.work.Logger;
import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;
import java.util.List;

/**
 * Runs runWork once and reports the outcome through future: success, or a failure that carries the
 * thrown error.
 */
public abstract class AsyncWorkRunnable implements Runnable {
    public final OperationImpl future = new OperationImpl();

    /**
     * Walks the dependency graph from workSpecId and marks each unfinished work as cancelled, then stops
     * and unschedules workSpecId.
     */
    public static void cancelWorkChain(WorkManagerCore workManager, String workSpecId) {
        DependencyDao dependencyDao;
        WorkSpecDao workSpecDao;
        WorkDatabase workDatabase = workManager.workDatabase;
        workSpecDao = workDatabase.workSpecDao();
        dependencyDao = workDatabase.dependencyDao();
        LinkedList idsToCancel = new LinkedList();
        idsToCancel.add(workSpecId);
        // Cancels the work and everything depending on it that has not finished yet.
        while (!idsToCancel.isEmpty()) {
            String id = (String) idsToCancel.remove();
            WorkInfo.State state = workSpecDao.getState(id);
            // Finished work keeps its final state, but its dependents are still walked, so the
            // whole chain below workSpecId is reached.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, id);
            }
            idsToCancel.addAll(dependencyDao.getDependentWorkIds(id));
        }
        // Only workSpecId itself is interrupted and unscheduled here; its dependents are only marked
        // cancelled in the store.
        WorkProcessor processor = workManager.processor;
        synchronized (processor.lock) {
            Logger.get().debug(WorkProcessor.TAG, String.format("Processor cancelling %s", workSpecId));
            processor.cancelledIds.add(workSpecId);
            WorkerWrapper runner = (WorkerWrapper) processor.foregroundWorkers.remove(workSpecId);
            // Only removing a foreground worker can leave the processor idle, so only then is
            // stopForegroundIfIdle called.
            boolean wasForeground = runner != null;
            if (runner == null) {
                runner = (WorkerWrapper) processor.enqueuedWorkers.remove(workSpecId);
            }
            WorkProcessor.interrupt(workSpecId, runner);
            if (wasForeground) {
                processor.stopForegroundIfIdle();
            }
        }
        for (Scheduler scheduler : (List<Scheduler>) workManager.schedulers) {
            scheduler.cancel(workSpecId);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        OperationImpl operation = this.future;
        try {
            runWork();
            operation.setState(Operation.SUCCESS);
        } catch (Throwable error) {
            operation.setState(new Operation.State.FAILURE(error));
        }
    }

    public abstract void runWork();
}
