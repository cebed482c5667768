/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): a chart view with axes,
 * as its highlighter sees it.
 */
package obfuscated.app.core;

public interface ChartView extends DataChart {
}
