package obfuscated.app.core;

/** Turns a failed Play services status into an exception. */
public interface ExceptionMapper {
}
