/*
 * Abstract CoordinatorLayout.Behavior base with a no-argument constructor and one whose int
 * argument is ignored.
 */
package obfuscated.app.core;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout behaviour base of ScrollingOffsetBehavior.
 */
public abstract class LayoutBehavior extends CoordinatorLayout.Behavior {
    public LayoutBehavior() {}

    public LayoutBehavior(int unused) {}
}
