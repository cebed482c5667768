/*
 * Records the user's route from the platform GPS provider alone, as a foreground service. onCreate
 * prepares the location manager and a TrackerLocationCallback, and onStartCommand registers the
 * control receiver, posts the foreground notification and requests GPS fixes. It also builds the
 * floating button when overlay drawing is allowed and the widget setting is on. Each fix is handed
 * to the callback, and onDestroy undoes the receiver, the location request and any overlay view.
 */
package com.dradelix.tracking;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;

import obfuscated.app.core.ChannelFactory;
import obfuscated.app.core.ContextUtils;
import obfuscated.app.core.DispatchReceiver;
import obfuscated.app.core.OverlayTouchListener;
import obfuscated.app.core.TrackerLocationCallback;
import obfuscated.app.core.TrackingUtils;

/**
 * The GPS-only twin of TrackerService, started instead of it where Google Play services (and so
 * its fused location) is not available: it takes a fix from the platform's GPS provider every 3 s
 * and sends each as the same POLYLINE_UPDATE broadcast. Its controls (DispatchReceiver kind 13),
 * foreground notification and floating status button are those of TrackerService.
 */
public class TrackerGpsService extends Service implements LocationListener {
    public LocationManager locationManager;
    /**
     * Kept as a field so that onDestroy removes exactly the listener object passed to
     * requestLocationUpdates, which is this service itself.
     */
    public LocationListener locationListener;
    public TrackerLocationCallback locationCallback;
    public TextView trackingStateButton;
    public WindowManager windowManager;
    public View overlayView;
    public WindowManager.LayoutParams overlayParams;
    /**
     * Created with the service, so the receiver registered in onStartCommand is the same object
     * that onDestroy unregisters.
     */
    public final DispatchReceiver stopReceiver = new DispatchReceiver(this, 13);

    @Override
    public void onCreate() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationListener = this;
        // One callback object in mode 1 takes every fix this service gets; IntroActivity uses mode
        // 0 for its launch fix.
        locationCallback = new TrackerLocationCallback(this, 1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The whole setup shares one try, so an exception at any step prints its trace and skips
        // every step after it, while the service still returns START_REDELIVER_INTENT.
        try {
            IntentFilter intentFilter = new IntentFilter();
            for (String action : new String[] {".STOP_LOCATION_UPDATE", ".STOP_SERVICE", ".ACTIVITT_PROGRESS", ".SHOW_OVERLAY", ".GONE_OVERLAY"}) {
                intentFilter.addAction(getPackageName() + action);
            }
            ContextUtils.registerReceiver(this, stopReceiver, intentFilter, 2);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(ChannelFactory.create());
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.dradelix.tracking");
            builder.setOnlyAlertOnce(true);
            builder.setSmallIcon(R.drawable.stat_icon_normal);
            builder.setContentTitle(getString(R.string.my_app_full_name));
            builder.setContentText(getString(R.string.my_app_name) + " - 내노선 남기기");
            // A tap on the notification opens PendingIntentActivity; request code 7566 keeps this
            // PendingIntent apart from the app's others that use a different code.
            builder.setContentIntent(PendingIntent.getActivity(this, 7566,
                    new Intent(this, PendingIntentActivity.class), PendingIntent.FLAG_MUTABLE));
            Notification notification = builder.build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q the location type is passed with the notification. Both paths use
                // the same id, so a repeated start replaces the notification instead of adding a
                // second one.
                startForeground(74477566, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(74477566, notification);
            }

            // With GPS switched off no request is made and nothing retries, so the service keeps
            // its notification but gets no fixes. With 3000 ms and 0 m, a fix comes about every 3
            // s even when standing still.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000L, 0f, locationListener, Looper.getMainLooper());
            }

            // The floating status button, shown on SHOW_OVERLAY, as in TrackerService.
            if (Settings.canDrawOverlays(getApplicationContext()) && TrackingUtils.isWidgetEnabled()) {
                windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
                overlayView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.overview_state, null);
                int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                // The window wraps its content and never takes focus. Touches outside it reach the
                // windows below and are also reported to it; TRANSLUCENT keeps the button's
                // transparent parts see-through.
                overlayParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
                trackingStateButton = overlayView.findViewById(R.id.trackingStateBtn);
                trackingStateButton.setOnTouchListener(new OverlayTouchListener(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the system kills the service, it restarts it and redelivers the last start intent,
        // which runs this setup again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped because unregistering a receiver that was never registered, as when
            // onStartCommand failed before registration, throws IllegalArgumentException.
            unregisterReceiver(stopReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationManager.removeUpdates(locationListener);
        try {
            // removeView throws when the view was never added to the window, which is the case
            // whenever the button was built but not shown, so the exception is caught.
            if (windowManager != null && overlayView != null) windowManager.removeView(overlayView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Swiping the app away from recents stops the service, which leads to onDestroy and its
        // cleanup.
        stopSelf();
    }

    /** Each GPS fix goes out as TrackerService's fused results do. */
    @Override
    public void onLocationChanged(Location location) {
        // The single fix is wrapped in a one-element LocationResult, so the callback handles it
        // exactly like a fused-location batch.
        locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }

    // Provider and status changes need nothing; written out for platforms older than API 30,
    // where the listener has no defaults for them.
    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
