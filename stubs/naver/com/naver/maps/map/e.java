/*
 * Stand-in for the Naver Maps SDK's MapView delegate (the SDK is not served; a renderer is not
 * rebuilt): once the view exists (a post to the main looper, as the real map loads asynchronously)
 * it creates the native map and the NaverMap, restores a saved camera and map type, hooks the
 * view's input to the map and runs the queued map-ready callbacks.
 */
package com.naver.maps.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.naver.maps.map.renderer.MapRenderer;

import java.util.ArrayList;
import java.util.List;

import obfuscated.app.core.MapReadyCallback;
import obfuscated.app.core.MapType;
import obfuscated.app.core.MapViewOptions;

public final class e {
    /** Callbacks waiting for the map. */
    public final List<MapReadyCallback> b = new ArrayList<>();
    public final Context c;
    public MapRenderer g;
    public NativeMapView h;
    /** Frame rate; 0 or less for no limit. */
    public int i;
    /** A saved state to restore when the map is created. */
    public Bundle j;
    public NaverMap k;

    public e(Context context, MapViewOptions options, MapRenderer renderer, MapControlsView controls,
            final a listener) {
        this.c = context;
        this.g = renderer;
        new Handler(Looper.getMainLooper()).post(() -> {
            // A view destroyed before this runs gets no map.
            if (g == null) {
                return;
            }
            h = new NativeMapView();
            k = listener.a(h);
            if (j != null) {
                CameraPosition camera = j.getParcelable("Transform00");
                if (camera != null) {
                    k.e.camera = camera;
                }
                if (j.getSerializable("NaverMap00") != null) {
                    k.q((MapType) j.getSerializable("NaverMap00"));
                }
                j = null;
            }
            List<MapReadyCallback> waiting = new ArrayList<>(b);
            b.clear();
            for (MapReadyCallback callback : waiting) {
                callback.onMapReady(k);
            }
        });
    }
}
