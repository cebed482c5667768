/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): a value
 * written into the measurement log (its text).
 */
package obfuscated.app.core;

public final class LogValue {
    public final String text;

    public LogValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
