/*
 * Continuation object for PageLoader.load that holds its label and last result across suspension
 * points.
 */
package obfuscated.app.core;

public final class OwnerContinuation extends ContinuationBase {
    public PageLoader state;
    public Object result;
    public int label;
    public final PageLoader owner;

    public OwnerContinuation(PageLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspending call.
        label |= 0x80000000;
        return PageLoader.load(owner, null, this);
    }
}
