/*
 * Stand-in for MPAndroidChart's line data set (the library is not served here): the entries, the
 * line colours (the first is used) and dash, circles drawn at the entries (their colours and
 * radius), values drawn above the entries (their text size), the area under the line filled down
 * to the fill formatter's value (its colour and alpha, 0-255), the legend mark's size, line width
 * and dash, the dash of a highlight line (none is drawn), and the bounds of the entries.
 */
package obfuscated.app.core.common;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineDataSet {
    public final String label;
    public List entries;
    public List<Integer> colors = new ArrayList<>(Collections.singletonList(0xFF8CEAFF));
    public DashPathEffect dashPathEffect;
    public boolean drawCircles = true;
    public List<Integer> circleColors = new ArrayList<>(Collections.singletonList(0xFF8CEAFF));
    public float circleRadius = 8f;
    public boolean drawValues = true;
    public float valueTextSize = 17f;
    public boolean drawFilled;
    public FillFormatter fillFormatter;
    public int fillColor = 0xFF8CEAFF;
    public int fillAlpha = 85;
    public float formSize = 8f;
    public float formLineWidth = 3f;
    public DashPathEffect formLineDashEffect;
    public DashPathEffect highlightDashPathEffect;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    public LineDataSet(String label, List entries) {
        this.label = label;
        this.entries = entries;
        calcMinMax();
    }

    /** Recomputes the bounds of the entries. */
    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Object o : entries) {
            Entry e = (Entry) o;
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
    }
}
