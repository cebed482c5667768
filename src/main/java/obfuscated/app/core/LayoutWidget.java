package obfuscated.app.core;

import android.view.View;

/**
 * A widget of the constraint solver copy (as ConstraintLayout's ConstraintWidget): its size
 * behaviours per axis (4 = match parent), its anchors, bounds, minimum size, baseline and visibility,
 * and how each axis was resolved (-1 not yet).
 */
public class LayoutWidget {
    public final int[] dimensionBehaviors = new int[2];
    public final WidgetAnchor leftAnchor = new WidgetAnchor();
    public final WidgetAnchor topAnchor = new WidgetAnchor();
    public final WidgetAnchor rightAnchor = new WidgetAnchor();
    public final WidgetAnchor bottomAnchor = new WidgetAnchor();
    public final WidgetAnchor baselineAnchor = new WidgetAnchor();
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;

    public int getWidth() {
        return visibility == View.GONE ? 0 : width;
    }

    public int getHeight() {
        return visibility == View.GONE ? 0 : height;
    }
}
