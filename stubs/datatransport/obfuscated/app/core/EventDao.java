/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): the
 * event store's tables in an SQLite database: stored events, and counts of dropped ones.
 */
package obfuscated.app.core;

import android.database.sqlite.SQLiteDatabase;

public final class EventDao {
    public final SQLiteDatabase database;

    public EventDao(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, payload BLOB)");
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void insert(DroppedEventCount event) {
        database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                new Object[] {event.logSource, event.reason.ordinal(), event.count});
    }

    /** The ids as an SQL list, e.g. "(1, 2, 3)". */
    public static String joinIds(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) {
                list.append(", ");
            }
            list.append(Long.parseLong(String.valueOf(id)));
        }
        return list.append(')').toString();
    }
}
