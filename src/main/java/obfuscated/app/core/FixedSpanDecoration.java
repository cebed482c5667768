/*
 * SpacingDecoration preset with 4 dp spacing converted to pixels, and span count and index 1.
 */
package obfuscated.app.core;

public final class FixedSpanDecoration extends SpacingDecoration {
    public int spanCount = 1;
    public int spanIndex = 1;

    public FixedSpanDecoration() {
        this.spacing = UnitConverter.dpToPx(4.0f);
    }
}
