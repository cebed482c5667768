/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the local event store,
 * an SQLite database with the raw_events and default_event_params tables.
 */
package obfuscated.app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

public final class EventStore {
    public final Object owner;
    public final SQLiteDatabase database;
    public final EventLog log = new EventLog();
    public final EventSerializer serializer = new EventSerializer(log);
    public final EventParamUtils paramUtils = new EventParamUtils();
    public final MeasurementConfig config = new MeasurementConfig();

    public EventStore(ServiceContext owner, SQLiteDatabase database) {
        this.owner = owner;
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL, metadata_fingerprint INTEGER NOT NULL, data BLOB NOT NULL, realtime INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT NOT NULL PRIMARY KEY, parameters BLOB NOT NULL)");
    }

    /** Keeps the app's default parameters as a stored event record's parameters. */
    public void saveDefaultEventParameters(Bundle params, String appId) {
        zzgn.zzf record = zzgn.zzf.zze().zza("_ep").zzai();
        ProtoUtils.fromBundle(params, record.params);
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("parameters", record.zzca());
        database.insertWithOnConflict("default_event_params", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteDefaultEventParameters(String appId) {
        database.delete("default_event_params", "app_id=?", new String[]{appId});
    }

    /** Store work runs off the main thread. */
    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!database.isOpen()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public EventLog getLog() {
        return log;
    }

    public EventSerializer getSerializer() {
        return serializer;
    }

    public EventParamUtils getParamUtils() {
        return paramUtils;
    }

    public MeasurementConfig getConfig() {
        return config;
    }
}
