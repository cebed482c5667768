/*
 * Stand-in for MPAndroidChart's x axis (the library is not served here): position is where its
 * labels go, 1 above the chart (the library's default), 2 below it.
 */
package obfuscated.app.core.common;

public class XAxis extends AxisBase {
    public int position = 1;
}
