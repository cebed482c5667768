/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): a
 * trigger URI to register, with the key and value it is stored under once registered.
 */
package obfuscated.app.core;

public final class TriggerUri {
    public final String uri;
    public final int key;
    public final long value;

    public TriggerUri(String uri, int key, long value) {
        this.uri = uri;
        this.key = key;
        this.value = value;
    }
}
