package obfuscated.app.core;

/** The delimiters to split text at. */
public final class Delimiter {
    public final String[] values;

    public Delimiter(String... values) {
        this.values = values;
    }
}
