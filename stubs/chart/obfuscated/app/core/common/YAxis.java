/*
 * Stand-in for MPAndroidChart's y axis (the library is not served here): a value axis (AxisBase);
 * the line chart draws the left one with the chart copies' AxisRenderer.
 */
package obfuscated.app.core.common;

public class YAxis extends AxisBase {
}
