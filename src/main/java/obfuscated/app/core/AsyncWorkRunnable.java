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
     * Walks the dependency graph from str and marks each unfinished work as cancelled, then stops
     * and unschedules str.
     */
    public static void cancelWorkChain(WorkManagerCore workManager, String str) {
        DependencyDao iDependencyDao;
        WorkSpecDao iWorkSpecDao;
        WorkDatabase workDatabase = workManager.workDatabase;
        iWorkSpecDao = workDatabase.workSpecDao();
        iDependencyDao = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList();
        linkedList.add(str);
        // Cancels the work and everything depending on it that has not finished yet.
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            WorkInfo.State state = iWorkSpecDao.getState(str2);
            // Finished work keeps its final state, but its dependents are still walked, so the
            // whole chain below str is reached.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                iWorkSpecDao.setState(WorkInfo.State.CANCELLED, str2);
            }
            linkedList.addAll(iDependencyDao.getDependentWorkIds(str2));
        }
        // Only str itself is interrupted and unscheduled here; its dependents are only marked
        // cancelled in the store.
        WorkProcessor processor = workManager.processor;
        synchronized (processor.lock) {
            Logger.get().debug(WorkProcessor.TAG, String.format("Processor cancelling %s", str));
            processor.cancelledIds.add(str);
            WorkerWrapper runner = (WorkerWrapper) processor.foregroundWorkers.remove(str);
            // Only removing a foreground worker can leave the processor idle, so only then is
            // stopForegroundIfIdle called.
            boolean z = runner != null;
            if (runner == null) {
                runner = (WorkerWrapper) processor.enqueuedWorkers.remove(str);
            }
            WorkProcessor.interrupt(str, runner);
            if (z) {
                processor.stopForegroundIfIdle();
            }
        }
        for (Scheduler scheduler : (List<Scheduler>) workManager.schedulers) {
            scheduler.cancel(str);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        OperationImpl operation = this.future;
        try {
            runWork();
            operation.setState(Operation.SUCCESS);
        } catch (Throwable th) {
            operation.setState(new Operation.State.FAILURE(th));
        }
    }

    public abstract void runWork();
}
