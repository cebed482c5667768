package obfuscated.app.core;

/** Base of a holder of two values (EmptyBaseHolder passes two nulls). */
public class HolderBase {
    public final Object first;
    public final Object second;

    public HolderBase(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
