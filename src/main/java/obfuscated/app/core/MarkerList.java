package obfuscated.app.core;

import java.util.ArrayList;

public final class MarkerList implements MarkerProvider
{

    /**
     * The list is raw-typed; minimumDistance casts every element to ChartMarker, so only ChartMarker objects
     * may be added.
     */
    public final ArrayList markers = new ArrayList<>();

    public final DataChart chart;

    public MarkerList(final ChartView chart) {
        super();
        this.chart = chart;
    }

    // Smallest distance from position to a marker on the given axis; Float.MAX_VALUE if there is none.
    public static float minimumDistance(final ArrayList list, float position, final int axis) {
        float minimum = Float.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            final ChartMarker marker = (ChartMarker) list.get(i);
            // Markers on other axes are ignored. For example, markers at 2 and 7 on this axis with
            // position 5 give 2.
            if (marker.axis == axis) {
                float distance = Math.abs(marker.position - position);
                if (distance < minimum) {
                    minimum = distance;
                }
            }
        }
        return minimum;
    }
}
