/*
 * Stand-in for MPAndroidChart's chart entry (the library is not served here): one point of a data
 * set, its x and y values.
 */
package obfuscated.app.core.common;

public class Entry {
    public float x;
    public float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
