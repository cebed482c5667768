/*
 * Runs one recording at a time on a single fragment. onCreateView builds the views, the three
 * timers and the favourite-route dialog, then starts loadSettings. onMapReady redraws whatever
 * trackPoints and followArgs already hold, so a follow-route event that arrives before the map is
 * kept and replayed. startTracking and resetView bound a recording: isRecording tells a fresh
 * start from a resume, and resetView undoes each registration that startTracking makes. The point
 * lists, current coordinates and elevation baselines are public fields shared with the listener
 * objects built from this fragment and a kind number. Server replies come back two ways:
 * onResponse for the settings, and handleMessage for the upload.
 */
package com.dradelix.tracking.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;
import com.dradelix.tracking.TrackerGpsService;
import com.dradelix.tracking.TrackerService;
import com.dradelix.tracking.TransitionBroadcastReceiver;
import com.dradelix.tracking.model.MemberModel;
import com.dradelix.tracking.model.MountainModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.Gson;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import obfuscated.app.core.ActionClickListener;
import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseFragment;
import obfuscated.app.core.BundleUtils;
import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.ContextUtils;
import obfuscated.app.core.DispatchReceiver;
import obfuscated.app.core.EdgeCalculator;
import obfuscated.app.core.FavoriteRouteAdapter;
import obfuscated.app.core.MapReadyCallback;
import obfuscated.app.core.ResponseCallback;
import obfuscated.app.core.TaskDispatcher;
import obfuscated.app.core.TaskDispatcher3;
import obfuscated.app.core.TrackingUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen's tracking panel (hosted in its activityLayout): records a hike. Start runs
 * TrackerService in the foreground (TrackerGpsService where Google Play services is missing),
 * registers the point receiver (DispatchReceiver kind 16, which filters, stores and draws each
 * point) and the record timer, which reports time and distance (ACTIVITT_PROGRESS) to the main
 * screen and the notification. Pause stops the location updates; finish saves the activity to the
 * server (the trail upload, with the panel's distance, time and climb) or deletes it, and clears
 * the stored points. The panel also follows a route chosen elsewhere (the follow-route event) or
 * among the favourite routes, counts the stamps of its challenge points, and takes photos while recording.
 * The point filter's limits come from the server's tracking settings.
 */
public class ActivityNaverFragment extends BaseFragment implements MapReadyCallback, SensorEventListener, Callback<MountainModel> {
    public static final int NO_FLAGS = 0;

    // Point filter (DispatchReceiver kind 16); the server's tracking settings replace these.
    public float limitSpeed = 30f;
    /**
     * Only a positive server value replaces this, so it stays at least 1.
     */
    public int intervalNumber = 5;
    public double errorRange = 20.0;
    /**
     * Each successful settings reply overwrites this, so a reply without "Y" turns it off again.
     */
    public boolean usePressureElevation;
    // Elevation baselines, -9999.0 while unset: lastGpsElevation for GPS, lastElevation for the gain.
    public double lastGpsElevation = -9999.0;
    public double lastElevation = -9999.0;
    /**
     * Set once in onCreateView; registerSensor does nothing while it is false.
     */
    public boolean hasPressureSensor;
    /**
     * The latest barometer reading, in hPa, from onSensorChanged; it stays 0 until the first event
     * arrives and is not cleared by resetView.
     */
    public float lastPressure;
    /**
     * resetView sets this back to 0 together with the elevation baselines.
     */
    public int zeroPressureCount;
    /**
     * updateStampProgress measures from these coordinates, and only after recordedPoints holds a
     * point.
     */
    public double currentLatitude;
    public double currentLongitude;
    /**
     * recordedPoints gives the distance shown each second, the uploaded total_distance and the
     * stamp check; trackPoints is the drawn line. Only resetView clears either list.
     */
    public final List<LatLng> recordedPoints = new ArrayList<>();
    public final List<LatLng> trackPoints = new ArrayList<>();

    /**
     * Set by startTracking and cleared only by resetView in this class, so it stays true through a
     * pause; startTracking uses it to tell a resume from a fresh start.
     */
    public boolean isRecording;
    /**
     * showReviewPrompt clears this, and nothing here sets it back, so it holds for the life of
     * this fragment instance.
     */
    public boolean canShowReview = true;
    /** The recorded time in ms, pauses left out; lastUpdateTime is the timer's last tick (0 after a pause). */
    public long recordedTime;
    public long lastUpdateTime;
    public CountDownTimer recordTimer;
    public CountDownTimer idleTimer;
    public CountDownTimer stillTimer;
    /**
     * Registered in startTracking for the POLYLINE_UPDATE and TRANSITION_ALARM actions.
     * receiverRegistered guards both registering and unregistering, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    public final DispatchReceiver pointReceiver = new DispatchReceiver(this, 16);
    public boolean receiverRegistered;
    public SensorManager sensorManager;

    public NaverMap naverMap;
    public PolylineOverlay trackOverlay;
    /**
     * Kept from the follow-route event until resetView; both startFollowRoute and
     * updateStampProgress read it.
     */
    public Bundle followArgs;
    /**
     * The markers of the followed route, taken off the map before a new route is shown and in
     * resetView.
     */
    public final List<Overlay> followOverlays = new ArrayList<>();
    /**
     * The adapter is built over this same list instance.
     */
    public final List<Map> favoriteRoutes = new ArrayList<>();
    public FavoriteRouteAdapter favoriteAdapter;
    public Dialog favoriteDialog;
    public ImageView favoriteButton;
    public View startBtn;
    public View pauseBtn;
    public View endBtn;
    public TextView timeText;
    public TextView distanceText;
    public TextView elevationText;
    public TextView stampText;
    public TextView infoText;
    // The save dialog's views (ActionClickListener kind 0).
    public EditText trailNameInput;
    public ImageView photoView;
    /** Photos of this activity: photo_json entries, with the file path; the save dialog's photo comes first. */
    public final ArrayList<Map<String, Object>> photos = new ArrayList<>();
    /**
     * Set by takePhoto and read in onActivityResult to decide whether the photo goes first in
     * photos or last.
     */
    public boolean photoForTrail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_activity_naver, container, false);
        loadingView = view.findViewById(R.id.loadingLayout);
        timeText = view.findViewById(R.id.recordTimeText);
        distanceText = view.findViewById(R.id.recordDistanceText);
        elevationText = view.findViewById(R.id.recordElevationText);
        stampText = view.findViewById(R.id.stampProgressText);
        infoText = view.findViewById(R.id.trackingInfoText);
        startBtn = view.findViewById(R.id.activityStartBt);
        pauseBtn = view.findViewById(R.id.activityPauseBt);
        endBtn = view.findViewById(R.id.activityEndBt);
        favoriteButton = view.findViewById(R.id.favoriteRouteBt);
        startBtn.setOnClickListener(new ActionClickListener(this, 7));
        pauseBtn.setOnClickListener(new ActionClickListener(this, 8));
        endBtn.setOnClickListener(new ActionClickListener(this, 9));
        view.findViewById(R.id.activityCameraBt).setOnClickListener(new ActionClickListener(this, 5));
        favoriteButton.setOnClickListener(new ActionClickListener(this, 6));
        view.findViewById(R.id.myLocationBt).setOnClickListener(new ActionClickListener(this, 4));
        view.findViewById(R.id.mountainRouteListBt).setOnClickListener(new ActionClickListener(this, 2));
        view.findViewById(R.id.bikeRouteListBt).setOnClickListener(new ActionClickListener(this, 3));
        // The icon is picked once, at creation: the "on" icon when any favourite route is stored.
        favoriteButton.setImageResource(TrackingUtils.getFavoriteRoutes().isEmpty() ? R.drawable.btn_favorites : R.drawable.btn_favorites_on);

        favoriteAdapter = new FavoriteRouteAdapter(favoriteRoutes, new EdgeCalculator(this, 2));
        // Built once and reused each time the favourite list is shown.
        favoriteDialog = new Dialog(activity);
        favoriteDialog.setContentView(R.layout.dialog_favorite_route);
        RecyclerView favoriteList = favoriteDialog.findViewById(R.id.favoriteListView);
        favoriteList.setLayoutManager(new LinearLayoutManager(activity));
        favoriteList.setAdapter(favoriteAdapter);

        sensorManager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
        hasPressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null;
        // Runs until cancelled (half the range, so that the timer's end time does not overflow).
        recordTimer = timer(Long.MAX_VALUE / 2, 1000L, 0);
        // Paused for 30 minutes: the activity is offered for saving.
        idleTimer = timer(30 * 60000L, 60000L, 1);
        // Still for 10 minutes (an activity transition): the recording pauses.
        stillTimer = timer(10 * 60000L, 60000L, 2);
        // Paired with the unregister in onDestroy. onMessageEvent can therefore arrive before the
        // map is ready, which is why followArgs is kept.
        EventBus.getDefault().register(this);
        // Until the reply arrives, the field defaults serve as the point filter's limits.
        loadSettings();
        return view;
    }

    /** The panel's timers: kind 0 ticks the record each second, 1 offers to save, 2 pauses. */
    public CountDownTimer timer(long millis, long interval, int kind) {
        // Each timer captures its own kind, so a single anonymous class serves all three timers.
        return new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Only kind 0 uses its ticks; kinds 1 and 2 act only when they finish.
                if (kind == 0) onRecordTick();
            }

            @Override
            public void onFinish() {
                if (kind == 1) {
                    // The true flag makes confirmFinish show the long-pause message instead of the
                    // end-button message.
                    confirmFinish(true);
                } else if (kind == 2 && pauseBtn.getVisibility() == View.VISIBLE) {
                    // The pause button is visible only while recording, so a still spell while
                    // paused or idle does nothing. performClick runs the same listener a tap
                    // would.
                    pauseBtn.performClick();
                }
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MapFragment mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.activityMap);
        if (mapFragment.l0 == null) {
            mapFragment.k0.add(this);
        } else {
            mapFragment.l0.addOnMapReadyCallback(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling every timer keeps onTick and onFinish from touching the views after the
        // fragment is gone.
        recordTimer.cancel();
        idleTimer.cancel();
        stillTimer.cancel();
        unregisterSensor();
        // Guarded like resetView, since the receiver is registered only once recording has
        // started.
        if (receiverRegistered) activity.unregisterReceiver(pointReceiver);
        receiverRegistered = false;
    }

    @Override
    public void onMapReady(NaverMap map) {
        naverMap = map;
        // One overlay per map; updateCamera refills its coordinates as points arrive.
        trackOverlay = new PolylineOverlay();
        trackOverlay.setColor(ContextCompat.getColor(activity, R.color.colorRecordLine));
        trackOverlay.setWidth(CommonUtils.fourDpToPx(activity));
        // The camera goes to the stored position first, then to the track's last point when a
        // track exists; with 3 trackPoints it ends on the third, and the line is drawn there.
        moveCameraToCurrent();
        if (trackPoints.size() > 1) updateCamera(trackPoints.get(trackPoints.size() - 1));
        // Replays a follow-route event that came in before the map was ready.
        if (followArgs != null) startFollowRoute();
    }

    /** Reads the tracking settings from the server; the reply comes to onResponse. */
    public void loadSettings() {
        // Retrofit's asynchronous call on Android delivers onResponse and onFailure on the main
        // thread, so they may set views directly.
        ApiClient.client.create(ApiService.class).getAppConfig(ApiClient.defaultParams()).enqueue(this);
    }

    @Override
    public void onResponse(Call<MountainModel> call, Response<MountainModel> response) {
        MountainModel settings = response.body();
        // Only code "0" counts as success; on any other code, or on an empty body, every limit
        // keeps its current value.
        if (settings == null || !"0".equals(settings.getCode())) return;
        // A null, 0 or negative interval is ignored; for example, 0 leaves the default 5.
        if (settings.getIntervalNumber() != null && settings.getIntervalNumber() > 0) intervalNumber = settings.getIntervalNumber();
        if (settings.getLimitSpeed() != null) limitSpeed = settings.getLimitSpeed();
        if (settings.getErrorRange() != null) errorRange = settings.getErrorRange();
        usePressureElevation = "Y".equals(settings.getPressureElevationYn());
        // An empty information text leaves the panel's existing text in place.
        if (!TextUtils.isEmpty(settings.getInfomation())) infoText.setText(settings.getInfomation());
    }

    @Override
    public void onFailure(Call<MountainModel> call, Throwable t) {
        Log.e(logTag, "tracking settings", t);
    }

    /**
     * Starts a new activity, or resumes a paused one: the service delivers points again, the
     * receiver and the barometer listen, the timer runs, and the main screen shows the status.
     */
    public void startTracking() {
        // Runs on a fresh start only: the stored points, the accrued climb and the
        // reached-challenge pref are reset, and still transitions are requested once per activity.
        // A resume skips all of this.
        if (!isRecording) {
            TrackingUtils.clearLocationCache();
            TrackingUtils.setAccrueElevation(0f);
            BundleUtils.putString("ChallengeUid", "");
            requestTransitions(true);
        }
        isRecording = true;
        // Resuming from a pause stops the 30-minute save offer.
        idleTimer.cancel();
        // The service is chosen on each start or resume: TrackerService when Google Play services
        // reports SUCCESS, TrackerGpsService otherwise.
        boolean playServices = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
        ContextCompat.startForegroundService(activity, new Intent(activity, playServices ? TrackerService.class : TrackerGpsService.class));
        if (!receiverRegistered) {
            // Actions carry the package name as a prefix, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            IntentFilter filter = new IntentFilter(activity.getPackageName() + ".POLYLINE_UPDATE");
            filter.addAction(activity.getPackageName() + ".TRANSITION_ALARM");
            ContextUtils.registerReceiver(activity, pointReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
        registerSensor();
        // While recording, only the pause button shows.
        startBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);
        endBtn.setVisibility(View.GONE);
        broadcast(".ACTIVITT_START", null);
        // Zero makes the first tick after a start or resume only set the timestamp, so the paused
        // time is never added to recordedTime.
        lastUpdateTime = 0L;
        recordTimer.start();
    }

    /** Each second: the recorded time grows, and time and distance go to the panel, the main screen and the notification. */
    public void onRecordTick() {
        long now = System.currentTimeMillis();
        // Example: ticks at 1000 ms and then 2005 ms add 1005 ms. A tick with lastUpdateTime at 0
        // adds nothing.
        if (lastUpdateTime != 0L) recordedTime += now - lastUpdateTime;
        lastUpdateTime = now;
        String time = CommonUtils.formatHourMinuteSecond(recordedTime);
        // The path length is in metres; divided by 1000 and shown with two decimals, 1530 m
        // becomes "1.53km".
        String distance = String.format(Locale.KOREA, "%.2fkm", CommonUtils.getPathLength(recordedPoints) / 1000f);
        timeText.setText(time);
        distanceText.setText(distance);
        // The main screen and the notification get the same time and distance as the panel.
        broadcast(".ACTIVITT_PROGRESS", getString(R.string.activity_notiTimeText) + " " + time + " / " + distance);
    }

    /** Sends the app's own broadcast pkg + action, with time_distance when given. */
    public void broadcast(String action, String timeDistance) {
        Intent intent = new Intent(activity.getPackageName() + action);
        // Setting the package delivers the broadcast only to this app, which the not-exported
        // receivers need.
        intent.setPackage(activity.getPackageName());
        if (timeDistance != null) intent.putExtra("time_distance", timeDistance);
        activity.sendBroadcast(intent);
    }

    /** Activity transitions of standing still, which TransitionBroadcastReceiver hands to stillTimer. */
    public void requestTransitions(boolean on) {
        // The same intent and request code are used to turn updates on and off. PendingIntent
        // matching compares both, so removal finds the PendingIntent used when the updates were
        // requested.
        Intent intent = new Intent(activity, TransitionBroadcastReceiver.class);
        intent.setAction(activity.getPackageName() + ".TRANSITION_ACTION");
        // Mutable, because activity recognition adds its transition results to the intent before
        // delivering it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 7567, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Failures here, such as a missing activity-recognition permission, are only logged, and
        // the recording goes on without still detection.
        try {
            if (on) {
                // Both entering and leaving STILL are requested, so stillTimer can be started on
                // one and cancelled on the other.
                ActivityRecognition.getClient(activity).requestActivityTransitionUpdates(new ActivityTransitionRequest(Arrays.asList(
                        new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build(),
                        new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build())), pendingIntent);
            } else {
                ActivityRecognition.getClient(activity).removeActivityTransitionUpdates(pendingIntent);
            }
        } catch (Exception e) {
            Log.e(logTag, "activity transitions", e);
        }
    }

    public void registerSensor() {
        if (hasPressureSensor) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensor() {
        // Removes this listener from every sensor; it is also called when nothing was registered.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For TYPE_PRESSURE, values[0] is the air pressure in hPa.
        lastPressure = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The recorded line up to the new point, with the camera on it. */
    public void updateCamera(LatLng point) {
        // Before the map is ready nothing is drawn; onMapReady draws the track later from
        // trackPoints.
        if (naverMap == null) return;
        // A polyline needs at least two points, so a single point only moves the camera.
        if (trackPoints.size() > 1) {
            trackOverlay.setCoords(trackPoints);
            trackOverlay.setMap(naverMap);
        }
        // Keeps the current zoom and sets tilt and bearing to 0.
        naverMap.l(new CameraUpdate(new CameraPosition(point, naverMap.e().zoom, 0, 0)));
    }

    public void moveCameraToCurrent() {
        if (naverMap == null) return;
        // The stored position is saved as strings and parsed here; the camera opens at zoom 16.
        LatLng here = new LatLng(Double.parseDouble(TrackingUtils.getLatitude()), Double.parseDouble(TrackingUtils.getLongitude()));
        naverMap.l(new CameraUpdate(new CameraPosition(here, 16, 0, 0)));
    }

    /** A route to follow from another screen: the panel comes with it (the main screen slides it in). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BundleEvent event) {
        // Matched case-insensitively; all other bundle events are ignored.
        if ("Y".equalsIgnoreCase(event.bundle.getString("follw_route_click"))) {
            followArgs = event.bundle;
            if (naverMap != null) startFollowRoute();
        }
    }

    /**
     * Shows followArgs on the map: its start point, its challenge points and its route segments
     * (drawn by RouteLoader), replacing a route followed before.
     */
    public void startFollowRoute() {
        // Removes the previous route's markers first, so two followed routes never show at once.
        for (Overlay overlay : followOverlays) overlay.setMap(null);
        followOverlays.clear();
        LatLng start = new LatLng(followArgs.getDouble("follw_latitude"), followArgs.getDouble("follw_longitude"));
        followOverlays.add(CommonUtils.createSmallMarker(activity, naverMap, start, 0, R.drawable.icon_start));
        ArrayList<Map> challengePoints = (ArrayList<Map>) followArgs.getSerializable("challenge_point");
        if (challengePoints != null) {
            for (Map point : challengePoints) {
                // String.valueOf before parsing accepts coordinates stored either as numbers or as
                // strings.
                LatLng position = new LatLng(Double.parseDouble(String.valueOf(point.get("latitude"))), Double.parseDouble(String.valueOf(point.get("longitude"))));
                followOverlays.add(CommonUtils.createSmallMarker(activity, naverMap, position, 1, R.drawable.icon_stamp));
            }
        }
        // Zoom 14 on the start point, wider than the zoom 16 used for the current position.
        naverMap.l(new CameraUpdate(new CameraPosition(start, 14, 0, 0)));
        ArrayList<ArrayList<Map<String, Object>>> segments = (ArrayList) followArgs.getSerializable("follw_route");
        if (segments != null) {
            for (ArrayList<Map<String, Object>> segment : segments) {
                // Each segment is turned into points and handed to its own TaskDispatcher run of
                // kind 4.
                new TaskDispatcher(4, this, CommonUtils.toLatLngList(segment)).execute();
            }
        }
        // The stamp count shows as soon as the route appears, before any new point arrives.
        updateStampProgress();
    }

    /**
     * The followed route's challenge points reached (within 100 m of the current point) out of all;
     * a newly reached one is stored (pref ChallengeUid) and announced.
     */
    public void updateStampProgress() {
        ArrayList<Map> points = followArgs == null ? null : (ArrayList<Map>) followArgs.getSerializable("challenge_point");
        // Hides the stamp text when no route is followed or the route has no challenge points.
        if (points == null || points.isEmpty()) {
            stampText.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> reached = TrackingUtils.getChallengeUids();
        int count = 0;
        for (Map point : points) {
            String uid = String.valueOf(point.get("challenge_uid"));
            // Points are checked only once recording has a point. For example, a challenge point
            // 80 m from the current point counts as reached, and one 120 m away does not.
            if (!reached.contains(uid) && recordedPoints.size() > 0 && CommonUtils.distanceMeters(currentLatitude, currentLongitude,
                    Double.parseDouble(String.valueOf(point.get("latitude"))), Double.parseDouble(String.valueOf(point.get("longitude")))) <= 100) {
                reached.add(uid);
                // The whole list is rewritten as JSON each time a new point is reached, so a
                // restart still knows every stamp.
                BundleUtils.putString("ChallengeUid", new Gson().toJson(reached));
                showMessage(getString(R.string.activity_stampDoneMsg, point.get("stamp_point")));
            }
            // Stamps reached earlier count as well, not just the ones reached on this call.
            if (reached.contains(uid)) count++;
        }
        stampText.setVisibility(View.VISIBLE);
        // The string gets the count of reached points and the total number of challenge points.
        stampText.setText(getString(R.string.activity_stampProgress, count, points.size()));
    }

    /** A photo by the camera app: kept with the current position for the upload (forTrail: the save dialog's photo). */
    public void takePhoto(boolean forTrail) {
        photoForTrail = forTrail;
        try {
            // Request code 200 matches the check in onActivityResult. Without EXTRA_OUTPUT, the
            // camera app returns only a small bitmap in the "data" extra.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 200);
        } catch (Exception e) {
            // With no camera app to handle the intent, the exception is caught and a generic error
            // is shown.
            showMessage(getString(R.string.comm_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results from other requests end here with nothing saved.
        if (requestCode != 200 || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) return;
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        // The timestamp in the file name gives each photo its own cache file.
        String path = CommonUtils.saveBitmapToCache(activity, bitmap, "activity_" + System.currentTimeMillis());
        HashMap<String, Object> photo = new HashMap<>();
        photo.put("photo_name", new File(path).getName());
        photo.put("file_path", path);
        // The position is read when the result comes back, not when the shutter was pressed.
        photo.put("latitude", Double.parseDouble(TrackingUtils.getLatitude()));
        photo.put("longitude", Double.parseDouble(TrackingUtils.getLongitude()));
        // capture_time is device local time, while the GPX points use UTC.
        photo.put("capture_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date()));
        if (photoForTrail) {
            // A newer trail photo goes in front of an older one; the older one stays in the list
            // and is uploaded too.
            photos.add(0, photo);
            if (photoView != null) photoView.setImageBitmap(bitmap);
        } else {
            photos.add(photo);
        }
    }

    /** The end button (or a long pause): save or delete the paused activity. */
    public void confirmFinish(boolean byIdle) {
        // Cancelled either way, and it is not restarted here, so dismissing the dialog leaves the
        // activity paused with no new save offer.
        idleTimer.cancel();
        // With no stored points there is nothing to save, so the panel simply resets.
        if (TrackingUtils.getLocationInfo().isEmpty()) {
            showMessage(getString(R.string.activity_noPointMsg));
            resetView();
            return;
        }
        // Save and delete go through ActionClickListener kinds 0 and 1; the neutral button only
        // closes the dialog.
        new AlertDialog.Builder(activity).setMessage(byIdle ? R.string.activity_idleFinishMsg : R.string.activity_finishMsg)
                .setPositiveButton(R.string.activity_saveBt, (dialog, which) -> new ActionClickListener(this, 0).onClick(null))
                .setNegativeButton(R.string.activity_deleteBt, (dialog, which) -> new ActionClickListener(this, 1).onClick(null))
                .setNeutralButton(R.string.comm_cnacel, null).show();
    }

    /**
     * Saves the activity: its stored points as a GPX file, with its name, photos and start point,
     * to the server's trail upload; the reply comes to handleMessage (3, or -1).
     */
    public void uploadTrail(String subject) {
        showLoading();
        // Locale.US keeps the digits ASCII, and the UTC zone matches the literal 'Z' suffix.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"")
                .append(activity.getPackageName()).append("\" xmlns=\"http://www.topografix.com/GPX/1/1\"><trk><trkseg>\n");
        // Each stored point is a map holding latitude, longitude, elevation and time, with time in
        // epoch ms.
        for (Object item : TrackingUtils.getLocationInfo()) {
            Map point = (Map) item;
            gpx.append("<trkpt lat=\"").append(point.get("latitude")).append("\" lon=\"").append(point.get("longitude"))
                    .append("\"><ele>").append(point.get("elevation")).append("</ele><time>")
                    .append(iso.format(new Date(Long.parseLong(point.get("time").toString())))).append("</time></trkpt>\n");
        }
        gpx.append("</trkseg></trk></gpx>\n");
        // The same cache file is overwritten on each save.
        File gpxFile = new File(activity.getCacheDir(), "activity.gpx");
        // try-with-resources closes the writer before the file is read for the upload; a write
        // failure stops the save with the loading view hidden.
        try (FileWriter writer = new FileWriter(gpxFile)) {
            writer.write(gpx.toString());
        } catch (IOException e) {
            hideLoading();
            showMessage(getString(R.string.comm_error));
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // The signed base parameters come first, and each field is then added as a plain-text
        // part.
        HashMap params = ApiClient.signedParams();
        params.put("trail_name", RequestBody.create(text, subject));
        // The ActivityGb pref falls back to ApiClient.modeNone when it is unset.
        params.put("activity_gb", RequestBody.create(text, TrackingUtils.getPreferences().getString("ActivityGb", ApiClient.modeNone)));
        params.put("latitude", RequestBody.create(text, TrackingUtils.getLatitude()));
        params.put("longitude", RequestBody.create(text, TrackingUtils.getLongitude()));
        // The panel's figures: distance (m), recorded time (ms) and the climb accrued with errorRange.
        params.put("total_distance", RequestBody.create(text, "" + CommonUtils.getPathLength(recordedPoints)));
        params.put("total_time", RequestBody.create(text, "" + recordedTime));
        params.put("accrue_elevation", RequestBody.create(text, "" + TrackingUtils.getPreferences().getFloat("AccrueElevation", 0f)));
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The file name joins the member id and the current ms, for example id_1700000000000.gpx.
        parts.add(MultipartBody.Part.createFormData("gpx_file", TrackingUtils.getMemberId() + "_" + System.currentTimeMillis() + ".gpx",
                RequestBody.create(MediaType.parse("application/gpx+xml"), gpxFile)));
        if (!photos.isEmpty()) {
            // photo_json carries the full photo maps, file_path included, in the same order as the
            // photo_file parts that follow.
            params.put("photo_json", RequestBody.create(text, new Gson().toJson(photos)));
            for (Map<String, Object> photo : photos) {
                parts.add(MultipartBody.Part.createFormData("photo_file", (String) photo.get("photo_name"),
                        RequestBody.create(MediaType.parse("image/jpeg"), new File((String) photo.get("file_path")))));
            }
        }
        ApiClient.client.create(ApiService.class).uploadTrail(params, parts).enqueue(new ResponseCallback(this, 2));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The elevation is rounded to whole metres: 152.6 is shown as "153m".
                elevationText.setText(Math.round((Double) msg.obj) + "m");
                break;
            case 3:
                hideLoading();
                MemberModel result = (MemberModel) msg.obj;
                // The server's message is shown, with TaskDispatcher3 of kind 19 built over the
                // result as the dialog's action.
                showMessageDialog(result.getResMsg(), new TaskDispatcher3(this, result, 19));
                break;
            case -1:
                hideLoading();
                // A null or empty error message falls back to the generic error string.
                showMessage(TextUtils.isEmpty((String) msg.obj) ? getString(R.string.comm_error) : (String) msg.obj);
                break;
        }
    }

    /** After a saved activity: the panel is ready for the next one. */
    public void reloadActivities() {
        resetView();
        // Settings are read again, so the next recording uses the server's current limits.
        loadSettings();
    }

    /**
     * Ends the activity without saving: stops the service and the listeners, clears the stored
     * points, the line and the followed route, and shows the start button again.
     */
    public void resetView() {
        // The service stop and the transition removal are sent only when a recording was running.
        if (isRecording) {
            broadcast(".STOP_SERVICE", null);
            requestTransitions(false);
        }
        isRecording = false;
        recordTimer.cancel();
        idleTimer.cancel();
        stillTimer.cancel();
        unregisterSensor();
        if (receiverRegistered) activity.unregisterReceiver(pointReceiver);
        receiverRegistered = false;
        TrackingUtils.clearLocationCache();
        TrackingUtils.setAccrueElevation(0f);
        recordedPoints.clear();
        trackPoints.clear();
        photos.clear();
        recordedTime = 0L;
        lastUpdateTime = 0L;
        // The sentinels mark both baselines as unset again for the next recording.
        lastGpsElevation = -9999.0;
        lastElevation = -9999.0;
        zeroPressureCount = 0;
        // The overlay is null until the map is ready.
        if (trackOverlay != null) trackOverlay.setMap(null);
        for (Overlay overlay : followOverlays) overlay.setMap(null);
        followOverlays.clear();
        followArgs = null;
        startBtn.setVisibility(View.VISIBLE);
        pauseBtn.setVisibility(View.GONE);
        endBtn.setVisibility(View.GONE);
        timeText.setText(CommonUtils.formatHourMinuteSecond(0L));
        distanceText.setText(String.format(Locale.KOREA, "%.2fkm", 0f));
        elevationText.setText("0m");
        stampText.setVisibility(View.GONE);
    }

    /** Asks for a review in the store, at most three times (pref ReviewTrriger) and once a session. */
    public static void showReviewPrompt(ActivityNaverFragment fragment) {
        // Cleared before the dialog is built, so a second call in the same fragment still finds
        // the flag false.
        fragment.canShowReview = false;
        SharedPreferences preferences = TrackingUtils.getPreferences();
        // The counter goes up each time the prompt is shown, whichever button is then pressed.
        preferences.edit().putInt("ReviewTrriger", preferences.getInt("ReviewTrriger", 0) + 1).apply();
        new AlertDialog.Builder(fragment.activity).setMessage(R.string.activity_reviewMsg)
                .setPositiveButton(R.string.activity_reviewBt, (dialog, which) ->
                        CommonUtils.handleUriScheme(fragment.activity, "market://details?id=" + fragment.activity.getPackageName()))
                .setNegativeButton(R.string.comm_cnacel, null).show();
    }
}
