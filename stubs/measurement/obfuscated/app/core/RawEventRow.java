/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): a row of the raw_events
 * table being rewritten.
 */
package obfuscated.app.core;

public final class RawEventRow {
    public final long rowId;
    public final long metadataFingerprint;
    public final boolean realtime;
    public final long timestamp;
    public final EventData event;

    public RawEventRow(long rowId, long metadataFingerprint, boolean realtime, long timestamp, EventData event) {
        this.rowId = rowId;
        this.metadataFingerprint = metadataFingerprint;
        this.realtime = realtime;
        this.timestamp = timestamp;
        this.event = event;
    }
}
