/*
 * Chart contract exposing its data and the bounds of the visible X range.
 */
package obfuscated.app.core;

public interface DataChart extends ValueProvider {
    ChartData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
