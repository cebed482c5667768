package obfuscated.app.core;

/** Runtime checks of the Kotlin copies. */
public final class RuntimeUtils {

    /** A radix for parsing numbers must be 2 to 36. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
