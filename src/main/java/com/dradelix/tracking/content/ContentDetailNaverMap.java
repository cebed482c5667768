/*
 * Shows one route on a Naver map, with route_gb choosing the kind: m loads a mountain by its code,
 * while s loads a stroll and b a bike route by uid. onCreate reads the ids from the intent bundle,
 * sets which buttons show for that kind and registers for map readiness. onMapReady styles the map
 * and sends the detail request for the kind. handleMessage then drives the rest by message code:
 * detail replies (1, 3, 4) start a file download from the URL in the detail, and track replies (2,
 * 5) move the camera and place markers. Case 1 fills spotList and challengeList, and case 2 reads
 * them back.
 */
package com.dradelix.tracking.content;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.BikeModel;
import com.dradelix.tracking.model.MountainModel;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.UiSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.app.core.BikeService;
import obfuscated.app.core.ClickDispatcher;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.ContentService;
import obfuscated.app.core.LatLngBoundsBuilder;
import obfuscated.app.core.MapReadyCallback;
import obfuscated.app.core.MapType;
import obfuscated.app.core.RouteApiCallback;
import obfuscated.app.core.RouteClickListener;
import obfuscated.app.core.TrackRouteCallback;
import obfuscated.app.core.TrackingUtils;
import obfuscated.app.core.ActionCallback;
import obfuscated.app.core.WaypointCallback;

public class ContentDetailNaverMap extends BaseActivity implements MapReadyCallback {

    public NaverMap naverMap;
    /**
     * These defaults match the fallbacks onCreate uses when a bundle key is missing; onCreate
     * replaces all four.
     */
    public String mountainCode = "0";
    public String strollUid = "0";
    public String bikeUid = "0";
    public String routeType = "m";
    public String mountainName = "";

    /**
     * Set to the first point of the last track passed to moveCameraToRoute.
     */
    public Double lat = 0.0D;
    public Double lng = 0.0D;


    public ArrayList routeList;
    /**
     * spotList holds MountainModel.SpotObj items from the mountain detail. challengeList holds one
     * HashMap per challenge with uid, stamp point and coordinates, the coordinates stored as
     * strings that case 2 parses back to doubles.
     */
    public ArrayList spotList;
    public ArrayList challengeList;

    public TextView followButton = null;

    public ConstraintLayout topGuideLayout;
    public ConstraintLayout blogBtnLayout;
    public ConstraintLayout stampLayout;
    public boolean isLoaded = false;

    @Override
    public final void onMapReady(NaverMap naverMap) {
        this.naverMap = naverMap;
        UiSettings uiSettings = naverMap.c;
        uiSettings.a(true);
        uiSettings.b(false);
        uiSettings.f = false;
        uiSettings.c(true);
        this.naverMap.q(MapType.Terrain);
        this.naverMap.p("mountain", true);
        this.naverMap.n(0.0f);
        this.naverMap.o(0, 300, 0, 0);
        // Only the m request shows the loading indicator first; a routeType other than m, s or b
        // sends no request.
        if (TextUtils.equals(routeType, "m")) {
            showLoading();
            HashMap map = ApiClient.defaultParams();
            map.put("mntn_code", mountainCode);
            ApiClient.client.create(ContentService.class).getMountainDetail(map).enqueue(new RouteApiCallback(this, 0));
        } else if (TextUtils.equals(routeType, "s")) {
            HashMap map = ApiClient.defaultParams();
            map.put("uid", strollUid);
            ApiClient.client.create(ContentService.class).getStrollDetail(map).enqueue(new RouteApiCallback(this, 1));
        } else if (TextUtils.equals(routeType, "b")) {
            HashMap map = ApiClient.defaultParams();
            map.put("uid", bikeUid);
            ApiClient.client.create(BikeService.class).getBikeDetail(map).enqueue(new RouteApiCallback(this, 2));

        }

    }

    @Override
    public final void handleMessage(Message message) {
        try {

            //메세지 처리

            switch (message.what) {

                case -1:
                    hideLoading();
                    String errorStr = (String) message.obj;
                    if (!"".equals(errorStr)) {
                        showMessage(errorStr);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }
                    break;
                // Mountain detail: spots are kept for case 2, and each challenge gets a small
                // stamp marker at once plus a string map for the large marker added later.
                case 1:
                    hideLoading();
                    MountainModel moutain = (MountainModel) message.obj;
                    spotList.addAll(moutain.getSpotList());
                    if (moutain.getChallengeList() != null && moutain.getChallengeList().size() > 0) {
                        int markerCnt = 0;
                        for (MountainModel.ChallengeObj obj : moutain.getChallengeList()) {

                            CommonUtils.createSmallMarker(ContentDetailNaverMap.this, naverMap,
                                    new LatLng(obj.getLatitude(), obj.getLongitude()), markerCnt,
                                    R.drawable.icon_stamp);
                            markerCnt++;

                            HashMap map = new HashMap();
                            map.put("challenge_uid", obj.getUid() + "");
                            map.put("stamp_point", obj.getStamp_point());
                            map.put("latitude", obj.getLatitude() + "");
                            map.put("longitude", obj.getLongitude() + "");
                            challengeList.add(map);
                        }

                    }
                    // With no spots, the follow button replaces the top guide.
                    if (spotList == null || spotList.size() == 0) {

                        followButton.setVisibility(View.VISIBLE);
                        topGuideLayout.setVisibility(View.GONE);
                    }

                    if (challengeList != null && challengeList.size() > 0) {
                        stampLayout.setVisibility(View.VISIBLE);

                    }

                    String gpx_file_url = moutain.getMountainInfo().getJson_file_url();
                    // Shown again because the case began with hideLoading; the download of the
                    // route file follows.
                    showLoading();
                    ApiClient.client.create(ContentService.class).downloadFile(gpx_file_url).enqueue(new RouteApiCallback(this, 3));

                    mountainName = moutain.getMountainInfo().getMntn_nm();
                    break;
                // obj is the track as LatLng points; spot markers here get a click action with
                // code 23.
                case 2:
                    hideLoading();
                    List routeList = (List) message.obj;
                    moveCameraToRoute(routeList);
                    if (spotList != null && spotList.size() > 0) {
                        int markerCnt = 0;
                        for (MountainModel.SpotObj obj : (ArrayList<MountainModel.SpotObj>) spotList) {

                            CommonUtils.createSmallMarker(ContentDetailNaverMap.this, naverMap,
                                    new LatLng(obj.getLatitude(), obj.getLongitude()), markerCnt,
                                    R.drawable.icon_mountain_start)
                                    .setOnClickListener(new ActionCallback(this, 23));
                            markerCnt++;
                        }
                    }


                    if (challengeList != null && challengeList.size() > 0) {
                        // The challenge counter starts at 1000 while the spot counter starts at 0.
                        // With three challenges the values are 1000, 1001 and 1002, so they do not
                        // meet the spot values while there are fewer than 1000 spots.
                        int markerCnt = 1000;
                        for (HashMap map : (ArrayList<HashMap>) challengeList) {

                            CommonUtils.createLargeMarker(ContentDetailNaverMap.this, naverMap,
                                    new LatLng(Double.parseDouble((String)map.get("latitude")), Double.parseDouble((String)map.get("longitude"))), markerCnt,
                                    R.drawable.icon_stamp);
                            markerCnt++;

                        }
                    }

                    break;
                // Stroll detail, carried in a MountainModel; no loading indicator is shown or
                // hidden around this download.
                case 3:
                    MountainModel mountain = (MountainModel) message.obj;
                    String gpx_file_url2 = mountain.getStrollDetail().getGpx_file_url();
                    mountainName = mountain.getStrollDetail().getStroll_nm();
                    ApiClient.client.create(ContentService.class).downloadFile(gpx_file_url2).enqueue(new TrackRouteCallback(this));
                    break;
                // Bike detail: the waypoint list goes along with the download callback.
                case 4:
                    BikeModel bike = (BikeModel) message.obj;
                    String gpx_file_url3 = bike.getBikeObj().getGpx_file_url();
                    List<BikeModel.WaypointObj> waypointList = bike.getWaypointList();
                    ApiClient.client.create(ContentService.class).downloadFile(gpx_file_url3).enqueue(new WaypointCallback(this, waypointList));
                    break;
                // obj is a LatLng track as in case 2; spot markers here use the stamp icon and get
                // no click action.
                case 5:
                    List trackList = (List) message.obj;
                    moveCameraToRoute(trackList);
                    if (spotList != null && spotList.size() > 0) {

                        int cnt = 0;
                        for (MountainModel.SpotObj obj : (ArrayList<MountainModel.SpotObj>) spotList) {

                            CommonUtils.createSmallMarker(ContentDetailNaverMap.this, naverMap,
                                    new LatLng(obj.getLatitude(), obj.getLongitude()), cnt,
                                    R.drawable.icon_stamp);
                            cnt++;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail_map_naver);
        loadingLayout = findViewById(R.id.loadingLayout);
        TrackingUtils.applyTranslucentStatusBar(this, android.graphics.Color.TRANSPARENT, findViewById(R.id.toolbar));
        // The route kind and ids come from the bundle extra; missing keys give id 0 and kind m.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mountainCode = bundle.getString("mntn_code", "0");
        strollUid = bundle.getString("stroll_uid", "0");
        bikeUid = bundle.getString("bike_uid", "0");
        routeType = bundle.getString("route_gb", "m");

        // Without this fragment onMapReady is not registered, so no detail request is sent; both
        // branches register this activity.
        MapFragment mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            if (mapFragment.l0 != null) {
                mapFragment.l0.addOnMapReadyCallback(this);
            } else {
                mapFragment.k0.add(this);
            }
        }
        // Created here in onCreate; handleMessage case 1 appends spots and challenges to the last
        // two lists.
        routeList = new ArrayList();
        spotList = new ArrayList();
        challengeList = new ArrayList();

        topGuideLayout = findViewById(R.id.topGuideLayout);
        blogBtnLayout = findViewById(R.id.blogBtnLayout);
        followButton = findViewById(R.id.followBtn);
        followButton.setOnClickListener(new RouteClickListener(this, 0));
        ConstraintLayout startCappLayout = findViewById(R.id.startCappLayout);
        stampLayout = findViewById(R.id.stampLayout);


        // The blog button is shown only for m. The stamp layout starts hidden for m and s and
        // visible for b, and for m, case 1 shows it once challenges arrive.
        if (TextUtils.equals(routeType, "m")) {
            blogBtnLayout.setVisibility(View.VISIBLE);
            startCappLayout.setVisibility(View.VISIBLE);
            stampLayout.setVisibility(View.GONE);

        } else if (TextUtils.equals(routeType, "s")) {
            startCappLayout.setVisibility(View.VISIBLE);
            stampLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(routeType, "b")) {
            startCappLayout.setVisibility(View.GONE);
            stampLayout.setVisibility(View.VISIBLE);
        }

        blogBtnLayout.setOnClickListener(new RouteClickListener(this, 1));


        ConstraintLayout mapChgBtnLayout = findViewById(R.id.mapChgBtnLayout);
        TextView mapChgBtnBtn = findViewById(R.id.mapChgBtnBtn);
        mapChgBtnLayout.setVisibility(View.VISIBLE);
        // The map switch button is handled by a ClickDispatcher with code 4, which also gets the
        // button's text view.
        mapChgBtnLayout.setOnClickListener(new ClickDispatcher(4, this, mapChgBtnBtn));

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Hides the loading indicator so it does not remain on screen when the activity comes back.
     */
    @Override
    public final void onStop() {
        super.onStop();
        hideLoading();
    }

    /**
     * Does nothing for a null or empty list. Every point widens the bounds, and longestDistance
     * keeps the farthest straight-line distance from the first point, not the track length: for
     * points 0, 800, 1500 and 600 m from the start it is 1500. Mountains use a fixed zoom of 14,
     * and other kinds use CommonUtils.getZoomLevel of that distance. The built bounds supply the
     * camera target.
     */
    public final void moveCameraToRoute(List pathPoints) {

        if (pathPoints != null && pathPoints.size() > 0) {

            LatLng firstPoint = ((LatLng) pathPoints.get(0));
            lat = firstPoint.latitude;
            lng = firstPoint.longitude;

            LatLngBoundsBuilder latLngBoundsBuilder = new LatLngBoundsBuilder(3);
            float longestDistance = 0F;
            float distance = 0F;
            for (LatLng coord : (List<LatLng>) pathPoints) {

                distance = CommonUtils.distanceMeters(firstPoint.latitude, firstPoint.longitude, coord.latitude, coord.longitude);
                latLngBoundsBuilder.include(coord);

                if (longestDistance < distance)
                    longestDistance = distance;
            }
            CameraUpdate cameraUpdate = null;
            // The branches differ only in zoom; the animation settings are the same.
            if (TextUtils.equals(routeType, "m")) {
                CameraPosition cameraPosition = new CameraPosition(latLngBoundsBuilder.build().a(),14, 0D, 0D);
                cameraUpdate =
                        new CameraUpdate(cameraPosition);
                cameraUpdate.animation = 4;
                cameraUpdate.animationDuration = 2000L;
            } else {
                CameraPosition cameraPosition = new CameraPosition(latLngBoundsBuilder.build().a(), CommonUtils.getZoomLevel(longestDistance), 0D, 0D);
                cameraUpdate =
                        new CameraUpdate(cameraPosition);
                cameraUpdate.animation = 4;
                cameraUpdate.animationDuration = 2000L;
            }

            this.naverMap.l(cameraUpdate);

        }


    }


}
