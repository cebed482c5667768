package obfuscated.app.core;

public final class EmptyBaseHolder extends HolderBase {
    /**
     * Both HolderBase arguments are null. The protected constructor keeps creation inside this
     * package.
     */
    protected EmptyBaseHolder() {
        super(null, null);
    }
}
