package obfuscated.app.core;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

/** A pool of connections that evicts those idle too long or too many (DispatchTask2 kind 1 cleans it). */
public final class IdleConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final ConcurrentLinkedQueue connections = new ConcurrentLinkedQueue();
    public final TaskQueue cleanupQueue = TaskRunner.INSTANCE.newQueue();

    public IdleConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }

    /**
     * Drops the references of calls that were collected without being closed and returns the
     * number of calls left; a connection left without calls that way counts as idle since one
     * keep-alive ago.
     */
    public int pruneAndGetAllocationCount(PooledConnection connection, long now) {
        List calls = connection.calls;
        for (Iterator it = calls.iterator(); it.hasNext(); ) {
            if (((Reference) it.next()).get() == null) {
                it.remove();
                connection.noNewExchanges = true;
                if (calls.isEmpty()) {
                    connection.idleAtNs = now - keepAliveDurationNs;
                    return 0;
                }
            }
        }
        return calls.size();
    }
}
