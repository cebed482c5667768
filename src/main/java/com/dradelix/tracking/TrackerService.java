package com.dradelix.tracking;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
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
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import obfuscated.app.core.ChannelFactory;
import obfuscated.app.core.ContextUtils;
import obfuscated.app.core.DispatchReceiver;
import androidx.core.app.NotificationCompat;
import obfuscated.app.core.OverlayTouchListener;
import obfuscated.app.core.TrackerLocationCallback;
import obfuscated.app.core.TrackingUtils;

/**
 * Foreground location service. It listens for control broadcasts, requests location updates only
 * when both providers are on, and can build an overlay button.
 */
public class TrackerService extends Service implements LocationListener {
    public final String logTag = this.getClass().getSimpleName();
    public LocationManager locationManager;
    public FusedLocationProviderClient locationClient;

    // 위치 업데이트 사용 파라미터
    public LocationRequest locationRequest;
    public TrackerLocationCallback locationCallback;
    public long lastUpdateTime;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;


    // 오버레이 위젯 설정
    public View overlayView;
    public TextView stateButton;
    public WindowManager windowManager;
    public WindowManager.LayoutParams overlayParams;

    public final DispatchReceiver stopReceiver = new DispatchReceiver(this, 14);

    @Override
    public final void onCreate() {
        // 기본생성
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // A fix every 3000 ms, at high accuracy.
        this.locationRequest = LocationRequest.create();
        this.locationRequest.setInterval(3000L);
        this.locationRequest.setFastestInterval(3000L);
        this.locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        this.locationCallback = new TrackerLocationCallback(this, 1);

        // provider 사용 가능 여부 확인.
        if (locationManager != null) {
            // Provider state is read only once, at creation. Later changes do not update these
            // flags, because the provider callbacks below are empty.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        Log.e(logTag, "onCreate!!");
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            // Every action is prefixed with the package name, and senders must use the exact same
            // strings, including this spelling.
            intentFilter.addAction(getPackageName() + ".STOP_LOCATION_UPDATE");
            intentFilter.addAction(getPackageName() + ".STOP_SERVICE");
            intentFilter.addAction(getPackageName() + ".ACTIVITT_PROGRESS");
            intentFilter.addAction(getPackageName() + ".SHOW_OVERLAY");
            intentFilter.addAction(getPackageName() + ".GONE_OVERLAY");

            ContextUtils.registerReceiver(this, stopReceiver, intentFilter, 2);

            // Updates start only if both GPS and network were enabled in onCreate. Otherwise the
            // service still runs in the foreground but receives no locations.
            if(gpsEnabled&&networkEnabled) {
                // 지정된 간격으로 위치 정보를 업데이트
                locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
            }

            final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Request code 7566 identifies this pending intent. It opens PendingIntentActivity
            // when the notification is tapped.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 7566,
                    new Intent(this, PendingIntentActivity.class), PendingIntent.FLAG_MUTABLE);

            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = ChannelFactory.create();
                manager.createNotificationChannel(mChannel);
                builder = new NotificationCompat.Builder(this, "com.dradelix.tracking");
            } else {
                builder = new NotificationCompat.Builder(this, "com.dradelix.tracking");
            }
            builder.setOnlyAlertOnce(true);
            builder.setSmallIcon(R.drawable.stat_icon_normal);
            builder.setContentTitle("활동시작");
            builder.setContentText(getString(R.string.my_app_name) + " - 내노선 남기기");
            builder.setContentIntent(contentIntent);

            // The same notification id, 74477566, is used on every API branch, so a repeated start
            // replaces the notification instead of adding a second one.
            Notification notification = builder.build();
            // 포그라운드 서비스로 등록
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 29 onward the location foreground type is passed explicitly. Before
                // that, the plain startForeground is used.
                startForeground(74477566, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(74477566, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(74477566, notification);
            }
            // The overlay is prepared only when overlay permission is granted and the widget
            // setting is on. Otherwise overlayView stays null and onDestroy skips removing it.
            if (Settings.canDrawOverlays(this.getApplicationContext())) {
                boolean widgetEnabled = TrackingUtils.isWidgetEnabled();
                if (widgetEnabled == true) {

                    windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);

                    // 전체 레이아웃 객체 생성
                    LayoutInflater inflate = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    overlayView = inflate.inflate(R.layout.overview_state, null);

                    int windowType;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        // TYPE_APPLICATION_OVERLAY is required from API 26. Older versions use
                        // TYPE_SYSTEM_ALERT.
                        windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    }else{
                        windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }

                    // The window never takes key focus, and touches outside it pass through to the
                    // windows underneath.
                    int layoutFlag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

                    // 레이아웃 배치
                    overlayParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            windowType,
                            layoutFlag,
                            PixelFormat.TRANSLUCENT
                    );

                    stateButton = overlayView.findViewById(R.id.trackingStateBtn);
                    stateButton.setOnTouchListener(new OverlayTouchListener(this, 1));
                }
            }
        } catch (Exception e) {
            // Any failure in setup is only logged. The method still returns
            // START_REDELIVER_INTENT.
            e.printStackTrace();
        }
        // If the process is killed, the system restarts the service and delivers the last intent
        // again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("LauncherService", "onDestroy!!!!");
        // Updates are removed on every way out (STOP_SERVICE, onTaskRemoved), so a stopped
        // service sends no more points.
        locationClient.removeLocationUpdates(locationCallback);
        try {
            if(stopReceiver!=null) {
                // unregisterReceiver throws if the receiver was never registered. That exception
                // is caught and logged below.
                unregisterReceiver(stopReceiver);
                System.gc();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        try {
            // removeView throws if the view was never attached to the window. That exception is
            // caught and logged.
            if(windowManager != null && overlayView != null ) windowManager.removeView(overlayView);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task from recents also stops tracking.
        stopSelf();
    }
    @Override
    public final void onLocationChanged(@NonNull Location location) {

    }
    @Override
    public final void onProviderEnabled(@NonNull String provider) {

    }
    @Override
    public final void onProviderDisabled(@NonNull String provider) {

    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
