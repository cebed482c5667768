/*
 * Stand-in for the Naver Maps SDK's fling tracker (the SDK is not served): the steps of the current
 * one-finger drag, as times and summed scroll pixels, from which MapView works out a fling.
 */
package obfuscated.app.core;

import android.graphics.PointF;

import com.naver.maps.map.UiSettings;

import java.util.ArrayList;
import java.util.List;

public final class FlingTracker {
    /** The fling's duration, in milliseconds. */
    public int b;
    public final UiSettings c;
    /** Sample times. */
    public final List<Long> d = new ArrayList<>();
    /** Scroll pixels summed up to each sample. */
    public final List<PointF> e = new ArrayList<>();
    /** The fling's scroll, in pixels. */
    public PointF f;
    private long downTime;

    public FlingTracker(UiSettings settings) {
        this.c = settings;
    }

    /** Adds a drag step; a step of a new touch starts over. */
    public void a(long downTime, long time, float distanceX, float distanceY) {
        if (downTime != this.downTime) {
            d.clear();
            e.clear();
            this.downTime = downTime;
        }
        PointF last = e.isEmpty() ? new PointF() : e.get(e.size() - 1);
        d.add(time);
        e.add(new PointF(last.x + distanceX, last.y + distanceY));
    }

    /** Whether the drag still moved at this time (its last step at most 100 ms before). */
    public boolean b(long time) {
        return !d.isEmpty() && time - d.get(d.size() - 1) <= 100L;
    }
}
