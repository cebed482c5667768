/*
 * Stand-in for the Naver Maps SDK's map-created listener (the SDK is not served): creates a MapView's
 * NaverMap and hooks the view's touch, key and pointer input to it.
 */
package com.naver.maps.map;

import android.content.Context;

import obfuscated.app.core.InputBinding;
import obfuscated.app.core.InputController;

public final class a {
    private final MapView mapView;
    private final Context context;
    private final MapControlsView controls;

    public a(MapView mapView, Context context, MapControlsView controls) {
        this.mapView = mapView;
        this.context = context;
        this.controls = controls;
    }

    NaverMap a(NativeMapView nativeMapView) {
        nativeMapView.g(mapView.getWidth(), mapView.getHeight());
        NaverMap map = new NaverMap(context, nativeMapView, mapView);
        map.c.a = controls;
        mapView.touchHandler = new g(context, map);
        mapView.keyHandler = new InputBinding(map, map.c);
        mapView.genericMotionHandler = new InputController(map);
        return map;
    }
}
