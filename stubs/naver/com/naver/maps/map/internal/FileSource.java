/*
 * Stand-in for the Naver Maps SDK's tile and resource source (the SDK is not served; no network):
 * one per application, counting the map views that have it active; it fetches nothing.
 */
package com.naver.maps.map.internal;

import android.content.Context;

public final class FileSource {
    private static FileSource instance;
    public int active;

    public static synchronized FileSource a(Context context) {
        if (instance == null) {
            instance = new FileSource();
        }
        return instance;
    }

    public void b() {
        active++;
    }

    public void c() {
        active--;
    }
}
