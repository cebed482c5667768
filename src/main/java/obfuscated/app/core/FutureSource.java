package obfuscated.app.core;

/** A job that can be the parent of others (FutureBase). */
public interface FutureSource {
}
