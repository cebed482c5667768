package obfuscated.app.core;

import java.util.concurrent.Executors;

/** The coroutine copies' dispatchers (as kotlinx.coroutines' Dispatchers): DEFAULT runs on a shared pool. */
public final class DispatcherRegistry {
    public static final SchedulerDispatcher DEFAULT =
            new SchedulerDispatcher(Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));

    private DispatcherRegistry() {
    }
}
