/*
 * Runs one of three jobs, chosen by kind, and returns a nanosecond delay to QueueTask. Kind 0
 * invokes a Function0 payload once and returns -1. Kind 1, set by the pool constructor, scans an
 * IdleConnectionPool and either evicts its longest-idle connection or computes the wait until one
 * may expire. Any other kind sends a ping on a FramedConnection and returns -1.
 */
package obfuscated.app.core;

import java.io.IOException;
import java.net.Socket;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.Util;

public final class DispatchTask2 extends QueueTask
{
	public DispatchTask2(final int kind, final Object payload, final String name)
	{
		super(name, true);
		this.kind = kind;
		this.payload = payload;
	}

	public DispatchTask2(final IdleConnectionPool pool, final String name)
	{
		super(name, true);
		this.kind = 1;
		this.payload = pool;
	}

	@Override
	public final long runTask()
	{
		long waitNanos;
		switch(this.kind)
		{
		case 0:
			((Function0) this.payload).invoke();
			waitNanos = -1;
			break;

		case 1:
		{
			final IdleConnectionPool pool = (IdleConnectionPool) this.payload;
			final Iterator<PooledConnection> connections = ((ConcurrentLinkedQueue<PooledConnection>) pool.connections).iterator();
			PooledConnection           longestIdleConnection = null;
			long                longestIdleDurationNs = Long.MIN_VALUE;
			int                 inUseConnectionCount = 0;
			int                 idleConnectionCount  = 0;
			final long                     nowNs                = System.nanoTime();
			while(connections.hasNext())
			{
				final PooledConnection connection = connections.next();
				KotlinIntrinsics.checkNotNullValue(connection, "connection");
				// Each connection is locked while its allocation count is pruned and its idleAtNs
				// is read.
				synchronized(connection)
				{
					if(pool.pruneAndGetAllocationCount(connection, nowNs) > 0)
						inUseConnectionCount += 1;
					else
					{
						idleConnectionCount += 1;

						final long idleDurationNs = nowNs - connection.idleAtNs;
						if(idleDurationNs > longestIdleDurationNs)
						{
							longestIdleDurationNs = idleDurationNs;
							longestIdleConnection = connection;
						}
					}
				}
			}
			final long keepAliveDurationNs = pool.keepAliveDurationNs;
			// Nothing is evicted while the longest idle time is under the keep-alive and the idle
			// count is within maxIdleConnections. Example: with a 300 s keep-alive and a longest
			// idle of 120 s, the wait is 180 s. With no idle but some in-use connections, the wait
			// is a full keep-alive. An empty pool gives -1.
			if((longestIdleDurationNs < keepAliveDurationNs) && (idleConnectionCount <= pool.maxIdleConnections))
			{
				waitNanos = (idleConnectionCount > 0) ?
					(keepAliveDurationNs - longestIdleDurationNs) :
					(inUseConnectionCount > 0) ? keepAliveDurationNs : -1;
			}
			else
			{
				// If the connection is ready to be evicted, we're done.
				KotlinIntrinsics.checkNotNull(longestIdleConnection);
				final PooledConnection toEvict = longestIdleConnection;
				final boolean evicted;
				synchronized(toEvict)
				{
					// The check is repeated under the lock. idleAtNs plus the scanned duration
					// equals nowNs only if idleAtNs is unchanged since the scan, so a connection
					// that was used in the meantime is kept.
					evicted = (toEvict.calls.isEmpty()) && (toEvict.idleAtNs + longestIdleDurationNs) == nowNs;
					if(evicted)
					{
						toEvict.noNewExchanges = true;
						pool.connections.remove(toEvict);
					}
				}
				if(evicted)
				{
					// The socket is closed after the lock is released.
					final Socket socket = longestIdleConnection.socket;
					KotlinIntrinsics.checkNotNull(socket);
					Util.closeQuietly(socket);
					if(pool.connections.isEmpty())
						pool.cleanupQueue.cancelAll();
				}
				// 0 is returned whether or not the eviction happened.
				waitNanos = 0L;
			}
			break;
		}

		default:
			final FramedConnection connection = (FramedConnection) this.payload;
			try
			{
				connection.writer.ping(2, 0, false);
			}
			catch(final IOException e)
			{
				// A failed ping fails the whole connection with that IOException.
				connection.failConnection(e);
			}
			waitNanos = -1L;
			break;
		}
		return waitNanos;
	}

	public final int kind;
	public final Object payload;
}
