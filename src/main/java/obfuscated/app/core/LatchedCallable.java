package obfuscated.app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** Runs a callable for its owner (kind 4): stores the value in the owner's data, then opens the owner's latch. */
public final class LatchedCallable implements Callable {
    public final MixedDelegate owner;
    public final CacheDirCallable callable;
    public final int kind;

    public LatchedCallable(MixedDelegate owner, CacheDirCallable callable, int kind) {
        this.owner = owner;
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        try {
            owner.data = callable.call();
        } finally {
            ((CountDownLatch) owner.payload).countDown();
        }
        return null;
    }
}
