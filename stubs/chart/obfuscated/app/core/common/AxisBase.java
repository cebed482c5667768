/*
 * Stand-in for MPAndroidChart's axis base (the library is not served here), with the library's
 * field letters: a = drawn, f = the label formatter, u / v = a fixed minimum / maximum is set,
 * w / x / y = the maximum, minimum and range of the values shown; b() dashes the grid lines.
 */
package obfuscated.app.core.common;

import android.graphics.DashPathEffect;

import obfuscated.app.core.FloatFormatter;

public abstract class AxisBase {
    public boolean a = true;
    public FloatFormatter f;
    public boolean u;
    public boolean v;
    public float w;
    public float x;
    public float y;
    /** The dash of the grid lines; null for solid lines. */
    public DashPathEffect gridDash;

    /** Draws the grid lines dashed, 10 px on and 10 px off. */
    public void b() {
        gridDash = new DashPathEffect(new float[] {10f, 10f}, 0f);
    }
}
