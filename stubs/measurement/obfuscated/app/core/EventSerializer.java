/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): turns stored events into
 * raw event records.
 */
package obfuscated.app.core;

public final class EventSerializer {
    public final EventLog log;

    public EventSerializer(EventLog log) {
        this.log = log;
    }

    public EventLog getLog() {
        return log;
    }

    public zzgn.zzf toProto(StoredEvent event) {
        zzgn.zzf record = zzgn.zzf.zze().zza(event.name).zzb(event.timestamp).zzai();
        ProtoUtils.fromBundle(event.params, record.params);
        zzgn.zzh origin = new zzgn.zzh();
        origin.name = "_o";
        origin.value = event.origin;
        record.params.add(origin);
        return record;
    }
}
