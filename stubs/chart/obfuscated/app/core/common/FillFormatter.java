/*
 * Stand-in for MPAndroidChart's fill formatter (the library is not served here): the y value down
 * to which a filled data set is filled.
 */
package obfuscated.app.core.common;

import com.github.mikephil.charting.charts.LineChart;

public interface FillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineChart chart);
}
