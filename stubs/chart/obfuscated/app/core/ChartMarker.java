/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): a highlighted value,
 * with the axis it belongs to and its position.
 */
package obfuscated.app.core;

public class ChartMarker {
    public int axis;
    public float position;
}
