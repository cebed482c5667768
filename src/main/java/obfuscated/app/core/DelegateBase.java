package obfuscated.app.core;

/**
 * A delegate of a given type.
 */
public abstract class DelegateBase {
    public final int type;

    public DelegateBase(int type) {
        this.type = type;
    }
}
