package obfuscated.app.core;

/**
 * A source of results (ResultHolder).
 */
public interface ResultSource {
}
