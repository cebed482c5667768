package obfuscated.app.core;

/**
 * Passes the constant 6 to DelegateBase and adds nothing else.
 */
public final class SixTypeDelegate extends DelegateBase {
    public SixTypeDelegate() {
        super(6);
    }
}
