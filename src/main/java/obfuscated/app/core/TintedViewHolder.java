package obfuscated.app.core;

/**
 * Holds the view whose tint a TintAnimationCallback restores.
 */
public final class TintedViewHolder {
    public final TintedView view;

    public TintedViewHolder(TintedView view) {
        this.view = view;
    }
}
