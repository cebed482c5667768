/*
 * Stand-in for MPAndroidChart's line data (the library is not served here): i = the data sets,
 * b(n) = the n-th, a() recomputes the bounds over all of them.
 */
package obfuscated.app.core.common;

import java.util.List;

import obfuscated.app.core.ChartData;

public class LineData extends ChartData {
    public final List i;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    public LineData(List dataSets) {
        this.i = dataSets;
        a();
    }

    public LineDataSet b(int index) {
        return (LineDataSet) i.get(index);
    }

    public void a() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Object o : i) {
            LineDataSet set = (LineDataSet) o;
            set.a();
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
    }
}
