package obfuscated.app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job in a tree of jobs (as kotlinx.coroutines' JobSupport): it may be attached to a parent,
 * whether it handles its children's failures itself (isDone, true unless a subclass says
 * otherwise), and whether cancelling it completes it (isInterruptible).
 */
public abstract class FutureBase implements FutureSource {
    public static final AtomicReferenceFieldUpdater<FutureBase, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "parentLink");

    public final boolean active;
    public volatile Object parentLink;

    public FutureBase(boolean active) {
        this.active = active;
    }

    /** Attaches this job to its parent, if it has one. */
    public void attachSource(FutureSource parent) {
        stateUpdater.set(this, parent instanceof FutureBase ? new PendingState((FutureBase) parent) : new FutureState());
    }

    public boolean isDone() {
        return true;
    }

    public boolean isInterruptible() {
        return false;
    }
}
