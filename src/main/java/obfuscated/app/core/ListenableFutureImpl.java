/*
 * Interruptible future that attaches a source when built and decides its done flag once, right
 * then. isDone returns that stored value instead of rechecking.
 */
package obfuscated.app.core;

import androidx.annotation.NonNull;

public class ListenableFutureImpl extends FutureBase {

    public final boolean done;

    public ListenableFutureImpl(@NonNull FutureSource source) {
        super(true);
        this.attachSource(source);

        // A state that is not a PendingState leaves done false. For a pending state the chain is
        // followed through getNext.
        FutureState state = (FutureState) FutureBase.stateUpdater.get(this);
        PendingState pending = (PendingState) (state instanceof PendingState ? state : null);
        boolean isDone = false;
        if (pending != null) {
            // Walks up the chain until an ancestor reports done; a chain without one yields false.
            FutureBase next = pending.getNext();
            isDone = true;
            // Example: this future's next is A, A is not done but pending on B, and B is done, so
            // done becomes true.
            while (!next.isDone()) {
                FutureState nextState = (FutureState) FutureBase.stateUpdater.get(next);
                PendingState nextPending = (PendingState) (nextState instanceof PendingState ? nextState : null);
                if (nextPending == null) {
                    isDone = false;
                    break;
                }
                next = nextPending.getNext();
            }
        }

        // The field is final, so a chain that completes later does not change what isDone reports.
        this.done = isDone;
    }

    @Override
    public final boolean isDone() {
        return this.done;
    }

    @Override
    public final boolean isInterruptible() {
        return true;
    }
}
