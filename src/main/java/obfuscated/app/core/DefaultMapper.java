package obfuscated.app.core;

/** The default ExceptionMapper (as Play services' ApiExceptionMapper). */
public final class DefaultMapper implements ExceptionMapper {
    public final int kind;

    public DefaultMapper(int kind) {
        this.kind = kind;
    }
}
