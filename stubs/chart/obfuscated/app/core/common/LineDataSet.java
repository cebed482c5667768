/*
 * Stand-in for MPAndroidChart's line data set (the library is not served here), with the library's
 * field letters: p = the entries, a = the line colours (the first is used), J = the line's dash,
 * M / E / B = circles drawn at the entries, their colours and radius, l / n = values drawn above
 * the entries and their text size, C / K / z / A = the area under the line filled down to the fill
 * formatter's value, in colour z at alpha A (0-255), h / i / j = the legend mark's size, line width
 * and dash, y = the dash of a highlight line (none is drawn). a() recomputes the bounds.
 */
package obfuscated.app.core.common;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineDataSet {
    public final String label;
    public List p;
    public List<Integer> a = new ArrayList<>(Collections.singletonList(0xFF8CEAFF));
    public DashPathEffect J;
    public boolean M = true;
    public List<Integer> E = new ArrayList<>(Collections.singletonList(0xFF8CEAFF));
    public float B = 8f;
    public boolean l = true;
    public float n = 17f;
    public boolean C;
    public FillFormatter K;
    public int z = 0xFF8CEAFF;
    public int A = 85;
    public float h = 8f;
    public float i = 3f;
    public DashPathEffect j;
    public DashPathEffect y;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    public LineDataSet(String label, List entries) {
        this.label = label;
        this.p = entries;
        a();
    }

    /** Recomputes the bounds of the entries. */
    public void a() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Object o : p) {
            Entry e = (Entry) o;
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
    }
}
