/*
 * Holds one present value. get returns it, isPresent is always true, and equals, hashCode and
 * toString all derive from it.
 */
package obfuscated.app.core;

/** Implementation of {@link AbstractOptional} containing a reference value. */
public final class PresentOptional extends AbstractOptional {

    private static final long serialVersionUID = 0L;
    public final Object value;

    public PresentOptional(Object object) {
        this.value = object;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode call methods on the value directly, so a null value throws
        // NullPointerException there.
        if (obj instanceof PresentOptional) {
            PresentOptional that = (PresentOptional) obj;
            return value.equals(that.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0x598df91c + value.hashCode();
    }

    @Override
    public String toString() {
        String valueString = String.valueOf(value);
        // 13 is the length of "Optional.of(" plus ")", so value "x" gives "Optional.of(x)".
        return new StringBuilder(13 + valueString.length()).append("Optional.of(").append(valueString).append(")").toString();
    }
}
