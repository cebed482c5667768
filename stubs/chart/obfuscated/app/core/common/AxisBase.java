/*
 * Stand-in for MPAndroidChart's axis base (the library is not served here): whether it is drawn,
 * its label formatter, whether a fixed minimum / maximum is set, the maximum, minimum and range of
 * the values shown, and the dash of its grid lines.
 */
package obfuscated.app.core.common;

import android.graphics.DashPathEffect;

import obfuscated.app.core.FloatFormatter;

public abstract class AxisBase {
    public boolean enabled = true;
    public FloatFormatter valueFormatter;
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float axisMaximum;
    public float axisMinimum;
    public float axisRange;
    /** The dash of the grid lines; null for solid lines. */
    public DashPathEffect gridDash;

    /** Draws the grid lines dashed, 10 px on and 10 px off. */
    public void enableGridDashedLine() {
        gridDash = new DashPathEffect(new float[] {10f, 10f}, 0f);
    }
}
