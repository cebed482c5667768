package obfuscated.app.core;

/**
 * A shape drawable whose elevation overlay follows the elevation of its view's parents (as
 * Material's MaterialShapeDrawable): its state, and refresh once the parents' elevation changed.
 */
public abstract class TranslationHolder {
    public final TranslationState state = new TranslationState();

    public abstract void refresh();
}
