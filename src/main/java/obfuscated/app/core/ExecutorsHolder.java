/*
 * Two independent single-thread executors, so tasks on each one run one at a time, in submission
 * order.
 */
package obfuscated.app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The ads code's executors.
 */
public final class ExecutorsHolder {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor secondaryExecutor = Executors.newSingleThreadExecutor();
}
