package obfuscated.app.core;

/** The link of a child job to its parent job. */
public final class PendingState extends FutureState {
    public final FutureBase parent;

    public PendingState(FutureBase parent) {
        this.parent = parent;
    }

    public FutureBase getNext() {
        return parent;
    }
}
