package obfuscated.app.core;

/** Two values (as Kotlin's Pair); DEFAULT holds none. */
public final class ValuePair {
    public static final ValuePair DEFAULT = new ValuePair(null, null);
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
