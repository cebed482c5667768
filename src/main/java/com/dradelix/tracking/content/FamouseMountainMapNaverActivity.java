/*
 * Shows one mountain on a satellite map and lets the user either pick a starting spot or follow
 * the mountain directly. onCreate reads the coordinates, id and name from the intent bundle and
 * registers for the map callback. onMapReady places the mountain marker, animates the camera and
 * only then requests the mountain's detail, so the map already exists when the reply is drawn.
 * handleMessage fills spotList and challengeMaps, draws stamp markers for challenges and start
 * markers for spots, and swaps the follow button for the start layout when spots exist. startRoute
 * either opens a dialog for a chosen spot or posts a follow-route event carrying challengeMaps and
 * closes the screen.
 */
package com.dradelix.tracking.content;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

import java.util.ArrayList;
import java.util.HashMap;

import obfuscated.app.core.AlertDialogBuilder;
import obfuscated.app.core.AnalyticsConfig;
import obfuscated.app.core.AnalyticsLogger;
import obfuscated.app.core.ApiCallback2;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.BundleUtils;
import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.ClickDispatcher;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.ContentService;
import obfuscated.app.core.MapReadyCallback;
import obfuscated.app.core.MapType;
import obfuscated.app.core.MultiHandler;
import obfuscated.app.core.MarkerIcon;
import obfuscated.app.core.MountainShareListener;
import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.TrackingUtils;
import obfuscated.app.core.ViewClickListener;
import org.greenrobot.eventbus.EventBus;

public class FamouseMountainMapNaverActivity extends BaseActivity implements MapReadyCallback {

    public NaverMap naverMap;
    /**
     * Kept as strings from the intent bundle, defaulting to "0.0", and parsed with
     * Double.parseDouble in onMapReady and in the follow-route branch of startRoute.
     */
    public String latitude, longitude;
    public TextView followBtn;

    /**
     * One HashMap per challenge from the server reply, holding challenge_uid, stamp_point,
     * latitude and longitude; sent as challenge_point in the follow-route event.
     */
    public ArrayList challengeMaps;

    public ConstraintLayout startLayout;
    /**
     * SpotObj entries appended from each mountain reply; startRoute reads them back by position,
     * and each start marker is drawn with its position in this list.
     */
    public ArrayList spotList;
    /**
     * Sent as famous_uid in the mountain request; stays "0" when the bundle has none.
     */
    public String famousUid = "0";
    public String mountainName = "";

    public boolean initialized = true;
    public ConstraintLayout stampLayout;
    public ConstraintLayout topGuideLayout;

    @Override
    public final void onMapReady(NaverMap naverMap) {
        // Stored first because handleMessage draws every challenge and spot marker onto this map.
        this.naverMap = naverMap;
        naverMap.c.a(true);
        naverMap.c.b(false);
        naverMap.c.f = false;
        naverMap.c.c(true);

        naverMap.q(MapType.Satellite);
        naverMap.p("mountain", true);
        naverMap.n(0.0f);
        naverMap.o(0, 100, 0, 0);

        // Marker at the mountain's position, camera moves there
        LatLng latelng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        Marker marker = new Marker();
        marker.setPosition(latelng);
        marker.setIcon(new MarkerIcon(R.drawable.icon_marker));
        marker.setZIndex(100);
        marker.setMap(naverMap);
        // Zoom 13 with no tilt and no bearing, centred on the mountain marker.
        CameraPosition position = new CameraPosition(latelng, 13, 0, 0);
        CameraUpdate update = new CameraUpdate(position);
        update.animation = 4;
        update.animationDuration = 2000L;
        naverMap.l(update);

        // Requesting here, after naverMap is assigned, means the markers drawn from the reply have
        // a map to attach to.
        HashMap params = ApiClient.defaultParams();
        params.put("famous_uid", famousUid);
        ContentService contentService = ApiClient.client.create(ContentService.class);
        contentService.getFamousMountain(params).enqueue(new ApiCallback2(this, 1));

    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    MountainModel model = (MountainModel) msg.obj;
                    // Spots are appended rather than replaced, so a repeated reply adds its spots
                    // again.
                    if (model.getSpotList() != null && model.getSpotList().size() > 0) {
                        spotList.addAll(model.getSpotList());
                    }

                    if (model.getChallengeList() != null && model.getChallengeList().size() > 0) {
                        int i = 0;
                        // i counts challenges from 0 and is passed as the marker index, and the
                        // map entry is added in the same order, so a challenge's position in
                        // challengeMaps matches its marker index.
                        for (MountainModel.ChallengeObj obj : model.getChallengeList()) {
                            CommonUtils.createLargeMarker(this, naverMap, new LatLng(obj.getLatitude(), obj.getLongitude()), i, R.drawable.icon_stamp);

                            HashMap challengeMap = new HashMap();
                            // Uid and coordinates are turned into strings by appending "", while
                            // stamp_point is stored as returned.
                            challengeMap.put("challenge_uid", obj.getUid() + "");
                            challengeMap.put("stamp_point", obj.getStamp_point());
                            challengeMap.put("latitude", obj.getLatitude() + "");
                            challengeMap.put("longitude", obj.getLongitude() + "");
                            challengeMaps.add(challengeMap);
                            i++;
                        }
                        topGuideLayout.setVisibility(View.VISIBLE);
                        stampLayout.setVisibility(View.VISIBLE);
                    }


                    // Runs over the whole spotList, not only this reply's spots; with spots the
                    // start layout replaces the follow button, and with none the follow button is
                    // shown instead.
                    if (spotList != null && spotList.size() > 0) {
                        startLayout.setVisibility(View.VISIBLE);
                        followBtn.setVisibility(View.GONE);
                        int i = 0;
                        for (Object spot : spotList) {
                            MountainModel.SpotObj obj = (MountainModel.SpotObj) spot;
                            // Each start marker is drawn with its spotList position i and gets a
                            // MultiHandler click handler.
                            CommonUtils.createSmallMarker(this, naverMap, new LatLng(obj.getLatitude(), obj.getLongitude()), i, R.drawable.icon_mountain_start).setOnClickListener(new MultiHandler(this, 5));
                            i++;
                        }
                        topGuideLayout.setVisibility(View.VISIBLE);
                    } else {
                        startLayout.setVisibility(View.GONE);
                        followBtn.setVisibility(View.VISIBLE);
                    }
                    break;
                case -1:
                    hideLoading();
                    String errorMessage = (String) msg.obj;
                    // An empty error text falls back to the generic comm_error string.
                    if (!"".equals(errorMessage)) {
                        showMessage(errorMessage);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as an unexpected type in msg.obj, is printed and the loading view
            // is hidden.
            e.printStackTrace();
            hideLoading();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail_map_naver);
        TrackingUtils.applyTranslucentStatusBar(this, 0, findViewById(R.id.toolbar));

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Missing coordinates default to "0.0", which onMapReady parses to a position at 0,0.
        latitude = bundle.getString("latitude", "0.0");
        longitude = bundle.getString("longitude", "0.0");
        famousUid = bundle.getString("famous_uid", "0");
        mountainName = bundle.getString("mntn_name", "");
        MapFragment mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // queue the callback until the fragment's map view exists
            MapView mapView = mapFragment.l0;
            if (mapView == null) {
                mapFragment.k0.add(this);
            } else {
                mapView.addOnMapReadyCallback(this);
            }
        }

        followBtn = findViewById(R.id.followBtn);
        followBtn.setVisibility(View.VISIBLE);
        followBtn.setOnClickListener(new ViewClickListener(this, 0));

        // handleMessage appends to both lists and startRoute reads them, so they must exist before
        // any reply is handled.
        challengeMaps = new ArrayList();
        spotList = new ArrayList();

        topGuideLayout = findViewById(R.id.topGuideLayout);
        startLayout = findViewById(R.id.startCappLayout);
        stampLayout = findViewById(R.id.stampLayout);
        topGuideLayout.setVisibility(View.GONE);
        startLayout.setVisibility(View.GONE);
        stampLayout.setVisibility(View.GONE);

        ConstraintLayout blogLayout = findViewById(R.id.blogBtnLayout);
        blogLayout.setVisibility(View.VISIBLE);
        blogLayout.setOnClickListener(new ViewClickListener(this, 1));

        ConstraintLayout mapLayout = findViewById(R.id.mapChgBtnLayout);
        TextView mapBtn = findViewById(R.id.mapChgBtnBtn);
        mapLayout.setVisibility(View.VISIBLE);
        mapLayout.setOnClickListener(new ClickDispatcher(5, this, mapBtn));
    }

    /**
     * Worked example: i = 1002 gives realIndex 2, which opens the start dialog only when spotList
     * holds at least three spots; with fewer, or none, the method takes the follow-route branch.
     */
    public final void startRoute(int i) {
        // spot index is offset by 1000
        int realIndex = Math.round(i - 1000);
        if (spotList != null && spotList.size() > 0 && spotList.size() > realIndex) {
            MountainModel.SpotObj spotObj = (MountainModel.SpotObj) spotList.get(realIndex);
            // Distance in meters from the current tracked location, read from TrackingUtils as
            // strings, to the chosen spot; it is handed to the dialog listener.
            float projDistance = CommonUtils.distanceMeters(Double.parseDouble(TrackingUtils.getLatitude()), Double.parseDouble(TrackingUtils.getLongitude()),
                    spotObj.getLatitude(), spotObj.getLongitude());
            Bundle cBundle = new Bundle();
            cBundle.putString("content", mountainName);
            // The start click is logged twice: to Firebase Analytics with the mountain name as
            // content, and to the app logger with the current session id.
            FirebaseAnalytics.getInstance(this).logEvent("산검색_출발지클릭", cBundle);
            new AnalyticsLogger(this, null).logEvent("dradelix_mountain_search_start_click", null, new Bundle(), false, AnalyticsConfig.getSessionId());
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
            dialogBuilder.setTitle(R.string.contentDetail_startRouteTitle);
            String[] items = new String[]{
                    getString(R.string.contentDetail_favoriteRouteText),
                    getString(R.string.contentDetail_shareRouteText),
                    getString(R.string.contentDetail_cancelShareRouteText)
            };

            dialogBuilder.setItems(items);
            // The listener gets the same three labels shown in the dialog, together with the
            // chosen spot and its distance.
            dialogBuilder.listener = new MountainShareListener(this, items[0], spotObj, items[1], items[2], projDistance);
            dialogBuilder.show();
        } else {
            // With no matching spot the mountain itself is followed: an empty route, the collected
            // challenge points, the mountain's coordinates as destination and a distance of 0.
            Bundle bundle = BundleUtils.of("follw_route_click", "Y");
            bundle.putSerializable("follw_route", new ArrayList());
            bundle.putSerializable("challenge_point", challengeMaps);
            bundle.putDouble("follw_latitude", Double.parseDouble(latitude));
            bundle.putDouble("follw_longitude", Double.parseDouble(longitude));
            bundle.putFloat("distance_from_destination", 0.0f);
            // RouteInfoListActivity subscribes to this event and closes on follw_route_click "Y";
            // this screen finishes right after posting.
            EventBus.getDefault().post(new BundleEvent(bundle));
            finish();
        }
    }
}
