/*
 * Stand-in for the Naver Maps SDK's map (the SDK is not served; a renderer is not rebuilt): it draws
 * no tiles and calls no network. It keeps the camera (moved by camera updates, see h), the overlays
 * attached to it in z order, the map type and the settings, finds the marker under a tap, and takes
 * snapshots of its view. The delegate (e) creates it once the MapView exists.
 */
package com.naver.maps.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.ConnectivityListener;
import obfuscated.app.core.MapType;
import obfuscated.app.core.SnapshotCallback;

public final class NaverMap {
    public final Context context;
    public final NativeMapView b;
    public final UiSettings c = new UiSettings();
    public final h e;
    public final Style f = new Style();
    public final IndoorMap g = new IndoorMap();
    public final LocationTracker h = new LocationTracker();
    public Serializable m;
    public Serializable n;
    public boolean o;
    public int p;
    /** Background colour. */
    public int q = 0xFFF2F2F2;
    /** Told of network changes: with no tiles to load, there is nothing to do with them. */
    public final ConnectivityListener t = connected -> { };
    private final View view;
    private MapType mapType = MapType.Basic;
    private final List<Overlay> overlays = new ArrayList<>();

    public NaverMap(Context context, NativeMapView nativeMapView, View view) {
        this.context = context;
        this.b = nativeMapView;
        this.e = new h(nativeMapView);
        this.view = view;
    }

    /** Listens to network changes while started. */
    public void c() {
        com.naver.maps.map.internal.net.a.a(context).b.add(t);
    }

    /** Applies o, which changes nothing that is drawn here. */
    public void d() {
    }

    public CameraPosition e() {
        return e.camera;
    }

    public int f() {
        return b.height;
    }

    public MapType g() {
        return mapType;
    }

    public int h() {
        return b.width;
    }

    /** Moves the camera. */
    public void l(CameraUpdate update) {
        e.a(update, b.width, b.height);
    }

    /** Sets the display value that NativeMapView.T() reads back. */
    public void n(float value) {
        b.option05 = value;
    }

    /** Sets the content padding, in pixels: the camera's target shows at the middle of the rest. */
    public void o(int left, int top, int right, int bottom) {
        e.d = new int[] { left, top, right, bottom };
    }

    /** Shows or hides a layer group. */
    public void p(String group, boolean enabled) {
        List<String> groups = new ArrayList<>(Arrays.asList(f.d));
        groups.remove(group);
        if (enabled) {
            groups.add(group);
        }
        f.d = groups.toArray(new String[0]);
    }

    public void q(MapType type) {
        mapType = type;
    }

    /** Takes a picture of the map's view, of its size, and hands it to the callback on the main looper. */
    public void r(final SnapshotCallback callback) {
        final Bitmap snapshot = Bitmap.createBitmap(Math.max(1, b.width), Math.max(1, b.height),
                Bitmap.Config.ARGB_8888);
        snapshot.eraseColor(q);
        view.draw(new Canvas(snapshot));
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshot(snapshot));
    }

    /** The overlays on this map, lowest z index first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    /** Keeps an overlay that was put on this map (Overlay.setMap), in z order. */
    public void attach(Overlay overlay) {
        overlays.remove(overlay);
        overlays.add(overlay);
        Collections.sort(overlays, Comparator.comparingInt(Overlay::getZIndex));
    }

    public void detach(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Where a coordinate shows on the map's view, in pixels. */
    public PointF toScreen(com.naver.maps.geometry.LatLng latLng) {
        return e.toScreen(latLng, b.width, b.height);
    }

    /** The topmost marker drawn under a screen point, or null. */
    public Marker pick(float x, float y) {
        for (int index = overlays.size() - 1; index >= 0; index--) {
            if (!(overlays.get(index) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(index);
            int width = marker.getWidth();
            int height = marker.getHeight();
            if ((width == 0 || height == 0) && marker.getIcon() != null) {
                Drawable icon = context.getDrawable(marker.getIcon().resourceId);
                width = width == 0 ? icon.getIntrinsicWidth() : width;
                height = height == 0 ? icon.getIntrinsicHeight() : height;
            }
            PointF point = toScreen(marker.getPosition());
            float left = point.x - marker.getAnchor().x * width;
            float top = point.y - marker.getAnchor().y * height;
            if (x >= left && x < left + width && y >= top && y < top + height) {
                return marker;
            }
        }
        return null;
    }
}
