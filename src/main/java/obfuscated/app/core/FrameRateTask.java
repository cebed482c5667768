/*
 * A Runnable whose kind picks its action: kind 0 throws target, cast to RuntimeException, on the
 * running thread, and any other kind treats target as a MapRenderer and sets its field e from
 * field i of the map.
 */
package obfuscated.app.core;

import com.naver.maps.map.renderer.MapRenderer;

public final class FrameRateTask implements Runnable {
    public final int kind;
    public final com.naver.maps.map.e map;
    public final Object target;

    public FrameRateTask(com.naver.maps.map.e map, Object target, int kind) {
        this.kind = kind;
        this.map = map;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                throw ((RuntimeException) target);
            default:
                MapRenderer mapRenderer = (MapRenderer) target;
                int fps = this.map.i;
                // Frame interval in nanoseconds derived from the frame rate
                if (fps <= 0) {
                    mapRenderer.e = 0;
                    return;
                } else {
                    // Integer division truncates: with i at 60 this stores 16666666. A zero or
                    // negative i stores 0 instead, so it never divides by zero.
                    mapRenderer.e = 1000000000 / fps;
                    return;
                }
        }
    }
}
