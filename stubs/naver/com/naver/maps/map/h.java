/*
 * Stand-in for the Naver Maps SDK's camera transform (the SDK is not served; nothing is rendered):
 * keeps a NaverMap's camera and moves it by camera updates with Web-Mercator geometry, then calls the
 * update's finish callback once its animation time has passed, or its cancel callback when another
 * move or a touch stops it first.
 */
package com.naver.maps.map;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.naver.maps.geometry.LatLng;

import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.CameraUpdateParams;
import obfuscated.app.core.Executable;

public final class h {
    private static final double MAX_LATITUDE = 85.05112878;

    public final NativeMapView a;
    /** Content padding: left, top, right, bottom, in pixels. */
    public int[] d = new int[4];
    /** The reason of the last camera move (CameraUpdate.e). */
    public int e;
    /** A gesture holds the camera. */
    public boolean k;
    public CameraPosition camera = new CameraPosition(new LatLng(37.5666, 126.9784), 14.0, 0.0, 0.0);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraUpdate moving;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            Executable callback = moving.finishCallback;
            moving = null;
            if (callback != null) {
                callback.execute();
            }
        }
    };

    public h(NativeMapView nativeMapView) {
        this.a = nativeMapView;
    }

    /** Lowest zoom level. */
    public double d() {
        return 0.0;
    }

    /** Highest zoom level. */
    public double e() {
        return 21.0;
    }

    /** Highest tilt, in degrees. */
    public double f() {
        return 60.0;
    }

    /** Hands k to the renderer, which draws nothing here. */
    public void g() {
    }

    /** Stops the camera's current move, if any, and runs its cancel callback. */
    public void b(int reason, boolean animated) {
        CameraUpdate stopped = moving;
        if (stopped == null) {
            return;
        }
        handler.removeCallbacks(finish);
        moving = null;
        if (stopped.g != null) {
            stopped.g.reset();
        }
    }

    /** Applies an update to a view of the given size; its callbacks run on the main looper. */
    public void a(CameraUpdate update, int width, int height) {
        b(update.e, false);
        CameraPosition from = camera;
        if (update.position != null) {
            camera = new CameraPosition(update.position.target,
                    clamp(update.position.zoom, d(), e()), clamp(update.position.tilt, 0.0, f()),
                    update.position.bearing);
        } else {
            CameraUpdateParams params = update.params;
            double zoom = clamp(Double.isNaN(params.c) ? from.zoom + (Double.isNaN(params.d) ? 0.0 : params.d)
                    : params.c, d(), e());
            double tilt = clamp(Double.isNaN(params.e) ? from.tilt + (Double.isNaN(params.f) ? 0.0 : params.f)
                    : params.e, 0.0, f());
            PointF centre = centre(width, height);
            double x = worldX(from.target.longitude, from.zoom);
            double y = worldY(from.target.latitude, from.zoom);
            if (params.scrollBy != null) {
                x += params.scrollBy.x;
                y += params.scrollBy.y;
            }
            // Zooming about a pivot keeps the world point under it in place on the screen.
            double scale = Math.pow(2.0, zoom - from.zoom);
            double pivotX = update.b == null ? 0.0 : update.b.x - centre.x;
            double pivotY = update.b == null ? 0.0 : update.b.y - centre.y;
            x = (x + pivotX) * scale - pivotX;
            y = (y + pivotY) * scale - pivotY;
            camera = new CameraPosition(fromWorld(x, y, zoom), zoom, tilt, from.bearing);
        }
        e = update.e;
        if (update.finishCallback != null || update.g != null) {
            moving = update;
            handler.postDelayed(finish, update.animation != 0 ? update.animationDuration : 0L);
        }
    }

    /** Where a coordinate shows on a view of the given size (tilt and bearing are not drawn). */
    public PointF toScreen(LatLng latLng, int width, int height) {
        PointF centre = centre(width, height);
        double zoom = camera.zoom;
        return new PointF(
                (float) (worldX(latLng.longitude, zoom) - worldX(camera.target.longitude, zoom) + centre.x),
                (float) (worldY(latLng.latitude, zoom) - worldY(camera.target.latitude, zoom) + centre.y));
    }

    private PointF centre(int width, int height) {
        return new PointF((width + d[0] - d[2]) / 2f, (height + d[1] - d[3]) / 2f);
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static double worldSize(double zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    private static double worldX(double longitude, double zoom) {
        return (longitude + 180.0) / 360.0 * worldSize(zoom);
    }

    private static double worldY(double latitude, double zoom) {
        double radians = Math.toRadians(clamp(latitude, -MAX_LATITUDE, MAX_LATITUDE));
        return (0.5 - Math.log(Math.tan(Math.PI / 4.0 + radians / 2.0)) / (2.0 * Math.PI)) * worldSize(zoom);
    }

    private static LatLng fromWorld(double x, double y, double zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360.0 - 180.0;
        longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double latitude = Math.toDegrees(2.0 * Math.atan(Math.exp((0.5 - y / size) * 2.0 * Math.PI)) - Math.PI / 2.0);
        return new LatLng(clamp(latitude, -MAX_LATITUDE, MAX_LATITUDE), longitude);
    }
}
