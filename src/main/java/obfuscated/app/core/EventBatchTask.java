/*
 * Runs a default event parameter update for one app, with the action chosen by taskType. With type
 * 0 and a non-empty bundle, the parameters are saved as the app's defaults. Every stored raw event
 * of that app is then read back page by page, decoded, merged with the new defaults, trimmed to
 * the configured parameter limit, re-serialized and written back to its row. Type 0 with an empty
 * bundle deletes the stored defaults. Any other type saves the bundle, or deletes the defaults
 * when the bundle is empty and two settings flags are both on. Every store call goes through the
 * owner's engine.eventStore.
 */
package obfuscated.app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;

public final class EventBatchTask implements Runnable {
    /**
     * Only 0 selects the save-and-rewrite path; every other value takes the flag-gated save or
     * delete in the default branch.
     */
    public final int taskType;
    /**
     * The default parameters to apply; an empty bundle asks for the stored defaults to be removed.
     */
    public final Bundle params;
    public final AnalyticsServiceHost owner;
    public final String appId;

    public EventBatchTask(AnalyticsServiceHost owner, Bundle bundle, String appId, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.params = bundle;
        this.appId = appId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0: {
                String id = this.appId;
                MeasurementEngine engine = this.owner.engine;
                // The paging loop below leaves the method by return once a page comes back empty
                // or the query fails, so the delete at the end runs only when the defaults are
                // empty.
                if (!this.params.isEmpty()) {
                    // The defaults are saved before any raw event is rewritten.
                    EventStore store = engine.eventStore;
                    MeasurementEngine.checkRegistered(store);
                    store.saveDefaultEventParameters(this.params, id);
                    EventStore eventStore = engine.eventStore;
                    MeasurementEngine.checkRegistered(eventStore);
                    // The database work below must run on the worker thread of an initialized
                    // store; both conditions are checked once here and again before each row
                    // update.
                    eventStore.checkOnWorkerThread();
                    eventStore.checkInitialized();
                    // Reapply the defaults to the stored raw events, 1000 rows per pass, until none are left
                    long lastRowId = -1;
                    while (true) {
                        ArrayList<RawEventRow> rows = new ArrayList<>();
                        String[] selectionArgs = {id, String.valueOf(lastRowId)};
                        Cursor cursor = null;
                        try {
                            // Ordering by rowid with a limit of 1000 is what makes lastRowId a
                            // valid page marker. For example, rowids 1 to 1500 give a first page
                            // of 1 to 1000, lastRowId becomes 1000, and the next page holds 1001
                            // to 1500.
                            cursor = eventStore.getDatabase().query("raw_events", new String[]{"rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"}, "app_id = ? and rowid > ?", selectionArgs, null, null, "rowid", "1000");
                            // Returning here still runs the finally block, so the cursor is
                            // closed.
                            if (!cursor.moveToFirst()) {
                                return;
                            }
                            do {
                                long rowId = cursor.getLong(0);
                                long metadataFingerprint = cursor.getLong(3);
                                // The realtime column holds 1 for true; any other value reads as
                                // false.
                                boolean realtime = cursor.getLong(5) == 1;
                                byte[] blob = cursor.getBlob(4);
                                zzgn.zzf.zza builder;
                                try {
                                    // A blob that cannot be parsed is logged and skipped. That row
                                    // is left as it was in the table, and the next pass starts
                                    // after it.
                                    builder = (zzgn.zzf.zza) ProtoUtils.mergeFrom(zzgn.zzf.zze(), blob);
                                } catch (IOException e) {
                                    eventStore.getLog().error.logWithAppId(EventLog.safeAppId(id), "Data loss. Failed to merge raw event. appId", e);
                                    lastRowId = rowId;
                                    continue;
                                }
                                String name = cursor.getString(1);
                                // A null name column becomes an empty string. The timestamp column
                                // is copied into the builder.
                                builder.zza(name != null ? name : "").zzb(cursor.getLong(2));
                                EventSerializer serializer = eventStore.getSerializer();
                                zzgn.zzf event = (zzgn.zzf) builder.zzai();
                                Bundle eventParams = new Bundle();
                                // Each parameter becomes a bundle entry keyed by its name, using
                                // the first kind the parameter carries, in the order double,
                                // float, long, string, then a nested bundle array. A parameter of
                                // none of these kinds is logged and left out of the bundle.
                                for (zzgn.zzh param : event.zzh()) {
                                    if (param.zzj()) {
                                        eventParams.putDouble(param.zzg(), param.zza());
                                    } else if (param.zzk()) {
                                        eventParams.putFloat(param.zzg(), param.zzb());
                                    } else if (param.zzl()) {
                                        eventParams.putLong(param.zzg(), param.zzd());
                                    } else if (param.zzn()) {
                                        eventParams.putString(param.zzg(), param.zzh());
                                    } else if (!param.zzi().isEmpty()) {
                                        eventParams.putParcelableArray(param.zzg(), ProtoUtils.toBundleArray(param.zzi()));
                                    } else {
                                        serializer.getLog().error.log("Unexpected parameter type for parameter", param);
                                    }
                                }
                                // The "_o" entry is taken out as the event origin, so it is not
                                // among the parameters that get merged and trimmed. A missing
                                // origin becomes an empty string.
                                String origin = eventParams.getString("_o");
                                eventParams.remove("_o");
                                String eventName = event.zzg();
                                String eventOrigin = origin == null ? "" : origin;
                                long eventTime = event.zzd();
                                EventData eventData = new EventData(eventName, eventOrigin, eventTime, eventParams);
                                // The new defaults are merged into the eventParams bundle, the
                                // same bundle that was passed to EventData above.
                                eventStore.getParamUtils().mergeDefaults(eventParams, this.params);
                                EventParamUtils paramUtils = eventStore.getParamUtils();
                                MeasurementConfig config = eventStore.getConfig();
                                // The limit comes from the MAX_EVENT_PARAMS setting for this app,
                                // read with 25 and 100 passed as bounds.
                                paramUtils.trimParams(eventData, config.getClampedInt(id, ConfigFlags.MAX_EVENT_PARAMS, 25, 100));
                                long timestamp = builder.zzb();
                                // Rows are only collected while the cursor is open. All updates
                                // run after the finally block has closed it.
                                rows.add(new RawEventRow(rowId, metadataFingerprint, realtime, timestamp, eventData));
                            } while (cursor.moveToNext());
                        } catch (SQLiteException e) {
                            // A failing query would fail again on the next pass, so the rewrite ends.
                            eventStore.getLog().error.logWithAppId(EventLog.safeAppId(id), "Data loss. Error querying raw events. appId", e);
                            return;
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        int size = rows.size();
                        int i = 0;
                        while (i < size) {
                            RawEventRow row = rows.get(i);
                            i++;
                            ServiceContext context = (ServiceContext) eventStore.owner;
                            EventData eventData = row.event;
                            long rowId = row.rowId;
                            // The stored event is rebuilt under this task's appId, with the
                            // event's origin, name, time and merged parameters plus the timestamp
                            // taken from the builder.
                            StoredEvent storedEvent = new StoredEvent(context, eventData.origin, id, eventData.name, eventData.time, row.timestamp, eventData.params);
                            eventStore.checkOnWorkerThread();
                            eventStore.checkInitialized();
                            String eventAppId = storedEvent.appId;
                            // The app id must not be empty, because it becomes the row's app_id
                            // column.
                            Checks.checkNotEmpty(eventAppId);
                            byte[] data = eventStore.getSerializer().toProto(storedEvent).zzca();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("app_id", eventAppId);
                            contentValues.put("name", storedEvent.name);
                            contentValues.put("timestamp", Long.valueOf(storedEvent.timestamp));
                            // The fingerprint and realtime flag are written back unchanged from
                            // the values read.
                            contentValues.put("metadata_fingerprint", Long.valueOf(row.metadataFingerprint));
                            contentValues.put("data", data);
                            contentValues.put("realtime", Integer.valueOf(row.realtime ? 1 : 0));
                            try {
                                long updatedRows = eventStore.getDatabase().update("raw_events", contentValues, "rowid = ?", new String[]{String.valueOf(rowId)});
                                // A count other than 1 is only logged; the loop goes on to the
                                // next row.
                                if (updatedRows != 1) {
                                    eventStore.getLog().error.logWithAppId(EventLog.safeAppId(eventAppId), "Failed to update raw event. appId, updatedRows", updatedRows);
                                }
                            } catch (SQLiteException e) {
                                // A failed update is logged and not retried, and the marker still
                                // moves past this row.
                                eventStore.getLog().error.logWithAppId(EventLog.safeAppId(eventAppId), "Error updating raw event. appId", e);
                            }
                            // Rows arrive in ascending rowid order, so after the loop lastRowId
                            // holds the page's largest rowid. The next query then starts right
                            // after it.
                            if (rowId > lastRowId) {
                                lastRowId = rowId;
                            }
                        }
                    }
                }
                // Reached only when the defaults bundle is empty, which turns type 0 into a plain
                // delete.
                EventStore store = engine.eventStore;
                MeasurementEngine.checkRegistered(store);
                store.deleteDefaultEventParameters(id);
                return;
            }
            default: {
                MeasurementEngine engine = this.owner.engine;
                // Both flags are read with a null app id, not this task's app id.
                boolean clearEnabled = engine.getSettings().isEnabled(null, ConfigFlags.CLEAR_DEFAULTS_ON_EMPTY);
                boolean deleteEnabled = engine.getSettings().isEnabled(null, ConfigFlags.DELETE_DEFAULTS_ON_EMPTY);
                boolean isEmpty = this.params.isEmpty();
                String id = this.appId;
                // Empty defaults only delete the stored ones when both flags are on
                if (!isEmpty || !clearEnabled || !deleteEnabled) {
                    // For example, an empty bundle with only CLEAR_DEFAULTS_ON_EMPTY on lands here
                    // and saves the empty bundle rather than deleting.
                    MeasurementEngine.checkRegistered(engine.eventStore);
                    engine.eventStore.saveDefaultEventParameters(this.params, id);
                    return;
                } else {
                    MeasurementEngine.checkRegistered(engine.eventStore);
                    engine.eventStore.deleteDefaultEventParameters(id);
                    return;
                }
            }
        }
    }
}
