/*
 * A mutable holder for one long value, extending ValueHolder.
 */
package obfuscated.app.core;

public final class LongHolder extends ValueHolder {
    public long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
