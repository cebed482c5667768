/*
 * Thread factory that wraps each runnable in a ThreadSetupTask built with this factory. It creates
 * the thread through the platform default factory and names it from the prefix and a running
 * count.
 */
package obfuscated.app.core;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final int priority;
    public final AtomicLong threadCount = new AtomicLong();
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = DEFAULT_FACTORY.newThread(new ThreadSetupTask(9, this, runnable));
        // getAndIncrement gives each thread a distinct number, starting from 0, even under
        // concurrent calls. E.g. prefix "io" yields "io Thread #0", then "io Thread #1".
        newThread.setName(String.format(Locale.ROOT, "%s Thread #%d", this.namePrefix, this.threadCount.getAndIncrement()));
        return newThread;
    }
}
