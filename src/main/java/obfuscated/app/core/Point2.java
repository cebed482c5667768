package obfuscated.app.core;

/** A point in a plane (the two ends of a TaskDispatcher3 kind 5). */
public final class Point2 {
    public final float x;
    public final float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
