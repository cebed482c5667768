/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): a value (y) axis with
 * the library's defaults: labels outside the chart on the left, axis line and grid drawn.
 */
package obfuscated.app.core;

import android.graphics.DashPathEffect;

import java.util.ArrayList;

public final class AxisConfig {
    public boolean enabled = true;
    public boolean drawLabels = true;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public boolean drawBottomEntry = true;
    public boolean drawTopEntry = true;
    public float textSize = 10f;
    public float xOffset = 5f;
    public float yOffset;
    public float axisLineWidth = 1f;
    public float gridLineWidth = 1f;
    public int textColor = 0xFF000000;
    public int labelPosition = 1;
    public int axisSide = 1;
    public int entryCount;
    public int decimals;
    public int axisLineColor = 0xFF808080;
    public int gridColor = 0xFF808080;
    public float[] entries = new float[0];
    public FloatFormatter formatter;
    public DashPathEffect gridDashEffect;
    public ArrayList limitLines = new ArrayList();
}
