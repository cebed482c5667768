/*
 * Stand-in for the Naver Maps SDK's map fragment (the SDK is not served): shows a MapView, hands it
 * the map-ready callbacks queued in k0 before the view existed, and passes the lifecycle on to it.
 */
package com.naver.maps.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import obfuscated.app.core.MapReadyCallback;
import obfuscated.app.core.MapViewOptions;

public class MapFragment extends Fragment {
    /** Callbacks for the map, queued until the view exists. */
    public final List<MapReadyCallback> k0 = new ArrayList<>();
    /** The map's view; null until onCreateView. */
    public MapView l0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l0 = new MapView(inflater.getContext(), (MapViewOptions) null);
        l0.restoreState(savedInstanceState);
        for (MapReadyCallback callback : k0) {
            l0.addOnMapReadyCallback(callback);
        }
        k0.clear();
        return l0;
    }

    @Override
    public void onStart() {
        super.onStart();
        l0.start();
    }

    @Override
    public void onStop() {
        l0.stop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (l0 != null) {
            l0.saveState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (l0 != null) {
            l0.pause();
        }
    }

    @Override
    public void onDestroyView() {
        l0.destroy();
        l0 = null;
        super.onDestroyView();
    }
}
