package obfuscated.app.core;

/** A bottom sheet whose behaviour follows the window insets, and whether it takes the gesture insets. */
public final class SheetInsetsHolder {
    public final SheetBehavior behavior;
    public final boolean handlesGestureInsets;

    public SheetInsetsHolder(SheetBehavior behavior, boolean handlesGestureInsets) {
        this.behavior = behavior;
        this.handlesGestureInsets = handlesGestureInsets;
    }
}
