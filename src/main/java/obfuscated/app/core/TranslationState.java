package obfuscated.app.core;

/** The overlay rule of a TranslationHolder and the parents' elevation it was drawn for. */
public final class TranslationState {
    public TranslationRule rule;
    public float offset;
}
