/*
 * Pairs any object with an int tag; both fields are final.
 */
package obfuscated.app.core;

public final class ValueTag {
    public final Object value;
    public final int tag;

    public ValueTag(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
