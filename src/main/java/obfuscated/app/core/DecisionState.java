package obfuscated.app.core;

/**
 * A named marker state of the coroutine and queue copies (as kotlinx.coroutines' Symbol), told apart
 * by identity.
 */
public final class DecisionState {
    public final String name;
    public final int kind;

    public DecisionState(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
