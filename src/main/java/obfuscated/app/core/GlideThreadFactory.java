/*
 * Creates named threads through a delegate factory. newThread wraps the runnable in a
 * TaskDispatcher2 that also receives this factory, asks the delegate for the thread, then renames
 * it using a per-factory counter.
 */
package obfuscated.app.core;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** ThreadFactory that wraps each runnable in a {@link TaskDispatcher2} and numbers the thread names. */
public final class GlideThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String threadName;
    public final GlideExecutor.UncaughtThrowableStrategy policy;
    public final boolean daemon;
    /**
     * The counter starts at 0 and is atomic, so concurrent newThread calls each get a distinct
     * number.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    public GlideThreadFactory(BaseThreadFactory ourFactory, String threadName, boolean daemon) {
        this.delegate = ourFactory;
        this.threadName = threadName;
        this.policy = GlideExecutor.UncaughtThrowableStrategy.DEFAULT;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Runnable wrapped = new TaskDispatcher2(14, this, runnable);
        Thread result = delegate.newThread(wrapped);
        // With threadName "disk", the first threads are named "glide-disk-thread-0", then
        // "glide-disk-thread-1".
        result.setName("glide-" + threadName + "-thread-" + threadCount.getAndIncrement());
        return result;
    }
}
