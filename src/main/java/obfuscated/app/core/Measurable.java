package obfuscated.app.core;

/**
 * Something that measures text (TextPaintHolder).
 */
public interface Measurable {
}
