/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): the base of a chart
 * part, holding its owner.
 */
package obfuscated.app.core;

public class BaseChart {
    public final Object owner;

    public BaseChart(Object owner) {
        this.owner = owner;
    }
}
