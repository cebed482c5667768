/*
 * Abstract option base that passes null to InterfaceStub and is an OptionMarker.
 */
package obfuscated.app.core;

public abstract class BaseOption extends InterfaceStub implements OptionMarker {
    public static final int DEFAULT_VALUE;

    protected BaseOption() {
        super(null);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
