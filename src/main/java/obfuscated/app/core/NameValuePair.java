/*
 * Holds one immutable name and value pair. The constructor does not check either for null.
 */
package obfuscated.app.core;

public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
