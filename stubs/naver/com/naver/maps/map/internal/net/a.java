/*
 * Stand-in for the Naver Maps SDK's network status (the SDK is not served): one per application; its
 * receiver (d, which MapView registers while a map is started) tells the listeners in b whether the
 * device is connected.
 */
package com.naver.maps.map.internal.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Collection;

import obfuscated.app.core.ConnectivityListener;

public final class a {
    private static a instance;

    public static final BroadcastReceiver d = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            boolean connected = network != null && network.isConnected();
            for (ConnectivityListener listener : new ArrayList<>(a(context).b)) {
                listener.onConnectivityChanged(connected);
            }
        }
    };

    public final Context a;
    public final Collection<ConnectivityListener> b = new ArrayList<>();
    /** How many map views have the receiver started. */
    public int c;

    private a(Context context) {
        this.a = context;
    }

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a(context.getApplicationContext());
        }
        return instance;
    }
}
