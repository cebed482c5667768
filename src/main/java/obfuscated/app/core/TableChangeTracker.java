package obfuscated.app.core;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Finds the tables that changed since the last check (as Room's InvalidationTracker): its database,
 * the statement that clears the change flags, whether a check is due, and its observers.
 */
public abstract class TableChangeTracker {
    public TrackedDatabase database;
    public SupportSQLiteStatement cleanupStatement;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(true);
    public final SafeIterableMap<Object, ObserverEntry> observerMap = new SafeIterableMap<>();

    /** Whether the change log exists and can be read. */
    public abstract boolean ensureInitialization();
}
