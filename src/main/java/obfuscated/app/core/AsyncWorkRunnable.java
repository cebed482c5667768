package obfuscated.app.core;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.List;

/**
 * Runs runWork once and reports the outcome through future: success, or a failure that carries the
 * thrown error.
 */
public abstract class AsyncWorkRunnable implements Runnable {
    public final WorkOperation future = new WorkOperation(12);

    /**
     * Walks the dependency graph from str and marks each unfinished work as cancelled, then stops
     * and unschedules str.
     */
    public static void cancelWorkChain(WorkManagerCore workManager, String str) {
        DependencyStore iDependencyDao;
        WorkSpecStore iWorkSpecDao;
        WorkDatabase workDatabase = workManager.workDatabase;
        iWorkSpecDao = workDatabase.workSpecDao();
        iDependencyDao = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList();
        linkedList.add(str);
        // Cancels the work and everything depending on it that has not finished yet.
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            WorkState state = iWorkSpecDao.getState(str2);
            // Finished work keeps its final state, but its dependents are still walked, so the
            // whole chain below str is reached.
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                iWorkSpecDao.setState(WorkState.CANCELLED, str2);
            }
            linkedList.addAll(iDependencyDao.getDependentIds(str2));
        }
        // Only str itself is interrupted and unscheduled here; its dependents are only marked
        // cancelled in the store.
        WorkProcessor processor = workManager.processor;
        synchronized (processor.lock) {
            WorkLogger.get().debug(WorkProcessor.TAG, String.format("Processor cancelling %s", str));
            processor.cancelledIds.add(str);
            WorkerRunner runner = (WorkerRunner) processor.foregroundWorkers.remove(str);
            // Only removing a foreground worker can leave the processor idle, so only then is
            // stopForegroundIfIdle called.
            boolean z = runner != null;
            if (runner == null) {
                runner = (WorkerRunner) processor.enqueuedWorkers.remove(str);
            }
            WorkProcessor.interrupt(str, runner);
            if (z) {
                processor.stopForegroundIfIdle();
            }
        }
        for (WorkScheduler scheduler : (List<WorkScheduler>) workManager.schedulers) {
            scheduler.cancel(str);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkOperation operation = this.future;
        try {
            runWork();
            operation.setState(OperationStates.SUCCESS);
        } catch (Throwable th) {
            operation.setState(new OperationFailure(th));
        }
    }

    public abstract void runWork();
}
