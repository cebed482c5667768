/*
 * Stand-in for MPAndroidChart's line data (the library is not served here): its data sets, and
 * their bounds.
 */
package obfuscated.app.core.common;

import java.util.List;

import obfuscated.app.core.ChartData;

/**
 * Bounds span every data set; an out-of-range index throws here, unlike MPAndroidChart, which
 * returns null.
 */
public class LineData extends ChartData {
    public final List dataSets;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    public LineData(List dataSets) {
        this.dataSets = dataSets;
        calcMinMax();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return (LineDataSet) dataSets.get(index);
    }

    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Object o : dataSets) {
            LineDataSet set = (LineDataSet) o;
            set.calcMinMax();
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
    }
}
