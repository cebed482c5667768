package obfuscated.app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The database a TableChangeTracker watches (as Room's RoomDatabase, whose fields are not public):
 * the lock that keeps it open, its open helper and whether it logs ahead of writing.
 */
public class TrackedDatabase {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public SupportSQLiteOpenHelper openHelper;
    public boolean writeAheadLoggingEnabled;

    public Cursor query(SupportSQLiteQuery query) {
        return openHelper.getWritableDatabase().query(query);
    }
}
