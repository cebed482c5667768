package com.dradelix.tracking;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.model.MountainModel;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.concurrent.Executors;

import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.BundleUtils;
import obfuscated.app.core.ClickDispatcher;
import obfuscated.app.core.TaskDispatcher3;
import obfuscated.app.core.TaskResult;
import obfuscated.app.core.TrackerLocationCallback;
import obfuscated.app.core.TrackingUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. After the permission notice (shown until it is confirmed once) it asks for the
 * location, stores the first fix (message 1), the app version and ad id (message 3) and the server's
 * switches that the main screen reads (app/config, message 2), then starts the main screen with the
 * push extras (pushType, targetUid) under "bundle". The location and ad-id steps give up after a
 * few seconds, the switches with the request's failure, keeping the stored values. Started with
 * appFinish it only closes.
 */
public class IntroActivity extends BaseActivity implements LocationListener, Callback<MountainModel> {
    public static final int DEFAULT_FLAGS = 0;
    public static final int NONE = 0;
    public static final int LOCATION_TIMEOUT_MS = 5000;
    public static final int AD_ID_TIMEOUT_MS = 3000;

    /** Set once the first location is stored (or its wait is over). */
    public boolean started;
    public boolean adIdStored;
    public boolean configStored;
    public FusedLocationProviderClient locationClient;
    /** The platform's GPS, asked instead of the fused client where Play services is missing. */
    public LocationManager locationManager;
    public TrackerLocationCallback locationCallback;
    public final Runnable locationTimeout = () -> {
        if (!started) {
            started = true;
            handler.sendEmptyMessage(1);
        }
    };
    public final Runnable adIdTimeout = () -> {
        if (TextUtils.isEmpty(TrackingUtils.getAdIdNo())) TrackingUtils.setAdIdNo("\uc54c\uc218\uc5c6\uc74c");
        handler.sendEmptyMessage(3);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("appFinish", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_intro);
        ConstraintLayout noticeLayout = findViewById(R.id.permissionNoticeLayout);
        if (TrackingUtils.getPreferences().getBoolean("ReadPermission", true)) {
            noticeLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.permissionConfirmBt).setOnClickListener(new ClickDispatcher(0, this, noticeLayout));
        } else {
            initIntro();
            requestLocationPermission();
        }
    }

    /**
     * Stores the app version, asks the server for the app's switches (the reply or its failure
     * sends message 2) and starts the ad-id task; its answer or its timeout sends message 3.
     */
    public void initIntro() {
        try {
            TrackingUtils.setVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ApiClient.client.create(ApiService.class).getAppConfig(ApiClient.defaultParams()).enqueue(this);
        handler.postDelayed(adIdTimeout, AD_ID_TIMEOUT_MS);
        Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            try {
                return new TaskResult(AdvertisingIdClient.getAdvertisingIdInfo(this).getId());
            } catch (Exception e) {
                return new TaskResult(null);
            }
        }).addOnSuccessListener(this, new TaskDispatcher3(this, adIdTimeout, 0));
    }

    /** Asks for the location (and, from Android 13, notifications); without it the stored location stays. */
    public void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS}, 100);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            locationTimeout.run();
        }
    }

    /**
     * The first fix reaches TrackerLocationCallback (mode 0), which stores it and sends message 1:
     * from the fused client, or where Play services is missing from the GPS provider, as
     * TrackerGpsService takes the tracking panel's fixes.
     */
    public void startLocationUpdates() {
        locationCallback = new TrackerLocationCallback(this, 0);
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                locationClient = LocationServices.getFusedLocationProviderClient(this);
                locationClient.requestLocationUpdates(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build(),
                        locationCallback, Looper.getMainLooper());
            } else {
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        handler.postDelayed(locationTimeout, LOCATION_TIMEOUT_MS);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            handler.removeCallbacks(locationTimeout);
            if (locationClient != null) locationClient.removeLocationUpdates(locationCallback);
            if (locationManager != null) locationManager.removeUpdates(this);
        } else if (msg.what == 3) {
            adIdStored = true;
        } else if (msg.what == 2) {
            configStored = true;
        }
        if (started && adIdStored && configStored && !isFinishing()) openMain();
    }

    /** Stores the server's switches under the names that the screens read; a missing one is removed. */
    @Override
    public void onResponse(Call<MountainModel> call, Response<MountainModel> response) {
        MountainModel config = response.body();
        if (config != null && "0".equals(config.getCode())) {
            BundleUtils.putString("StampEvent", config.getStampEvent());
            BundleUtils.putString("ShowFullAd", config.getShowFullAd());
            BundleUtils.putString("ShowBannerAd", config.getShowBannerAd());
            BundleUtils.putString("TestDevices", config.getTestDevices());
        }
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onFailure(Call<MountainModel> call, Throwable t) {
        handler.sendEmptyMessage(2);
    }

    /** Starts the main screen with the push extras of the launch, if any, and closes the launcher. */
    public void openMain() {
        Bundle bundle = new Bundle();
        Intent launch = getIntent();
        if (launch.getStringExtra("pushType") != null) bundle.putString("pushType", launch.getStringExtra("pushType"));
        if (launch.getStringExtra("targetUid") != null) bundle.putString("targetUid", launch.getStringExtra("targetUid"));
        Intent intent = new Intent(this, MainOneActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(locationTimeout);
        handler.removeCallbacks(adIdTimeout);
        if (locationClient != null) locationClient.removeLocationUpdates(locationCallback);
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    /** A GPS fix goes to the callback as the fused client's results do. */
    @Override
    public void onLocationChanged(Location location) {
        locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }

    // Written out for platforms older than API 30, where the listener has no defaults for them.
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
