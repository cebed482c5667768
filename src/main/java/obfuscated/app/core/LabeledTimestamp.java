/*
 * Immutable value pairing a label and an enabled flag with a time in milliseconds.
 */
package obfuscated.app.core;

public final class LabeledTimestamp {
    public final String label;
    public final boolean enabled;
    public final long timeMillis;

    /**
     * Arguments come in a different order from the fields: the flag first, then the label, then
     * the time.
     */
    public LabeledTimestamp(boolean enabled, String label, long timeMillis) {
        this.label = label;
        this.enabled = enabled;
        this.timeMillis = timeMillis;
    }
}
