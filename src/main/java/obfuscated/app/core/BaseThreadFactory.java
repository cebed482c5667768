package obfuscated.app.core;

import java.util.concurrent.ThreadFactory;

/** Makes threads that run at background priority (as Glide's DefaultPriorityThreadFactory; TaskDispatcher2 kind 13). */
public final class BaseThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new TaskDispatcher2(13, this, runnable));
    }
}
