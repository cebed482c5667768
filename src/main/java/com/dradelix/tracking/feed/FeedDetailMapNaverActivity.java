/*
 * Shows one trail's route on a terrain map. onCreate reads the trail uid and registers for the
 * map-ready callback. onMapReady sets up the map and the route line style, then requests the trail
 * detail, so every later step finds naverMap already set. handleMessage then chains two requests:
 * the detail response in case 1 collects image URLs and starts the GPX download, and the point
 * list in case 2 goes to showRoute, which fits the camera around the route.
 */
package com.dradelix.tracking.feed;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MemberModel;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.UiSettings;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.ClickDispatcher;
import obfuscated.app.core.CommonUtils;
import androidx.core.content.ContextCompat;
import obfuscated.app.core.LatLngBoundsBuilder;
import obfuscated.app.core.LineCap;
import obfuscated.app.core.LineJoin;
import obfuscated.app.core.MapReadyCallback;
import obfuscated.app.core.MapType;
import obfuscated.app.core.RouteCallback;
import obfuscated.app.core.TaskDispatcher;
import obfuscated.app.core.TrackingUtils;

/**
 * 경로상세내 지도화면
 */
public class FeedDetailMapNaverActivity extends BaseActivity implements MapReadyCallback {
    /**
     * gpxUrl is set from the trail detail. feedUid stays "0" until onCreate reads it from the
     * intent.
     */
    public String gpxUrl = "", feedUid = "0";
    public boolean mapInitialized = false;
    public PolylineOverlay routeOverlay;
    public NaverMap naverMap;
    public List trailImageList;
    /**
     * imageUrls collects the trail's photo URLs in list order. All three lists are created in
     * onCreate.
     */
    public ArrayList imageUrls, pointList, overlayList;

    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(final Message msg) {
        try {
            switch (msg.what) {
                case -1: {
                    hideLoading();
                    String response = (String) msg.obj;
                    if (!"".equals(response)) {
                        showMessage(response);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }
                    break;
                }
                case 1:
                    hideLoading();
                    MemberModel routeDetail = (MemberModel) msg.obj;
                    // When the detail is null, loading is already hidden and no GPX request is
                    // made.
                    if (routeDetail != null) {
                        MemberModel.TrailObj trailObj = routeDetail.getTrailDetail();
                        trailObj.getLatitude().doubleValue();
                        trailObj.getLongitude().doubleValue();
                        this.trailImageList = routeDetail.getTrailImageList();
                        for (MemberModel.ImageObj item : (List<MemberModel.ImageObj>) trailImageList) {
                            imageUrls.add(item.getFile_url_photo());
                        }
                        gpxUrl = trailObj.getFile_url_gpx();
                        // Loading is shown again because the GPX download is a second request,
                        // sent through RouteCallback code 1.
                        showLoading();
                        ApiClient.client.create(ApiService.class).downloadGpx(gpxUrl).enqueue(new RouteCallback(this, 1));
                    }
                    break;
                case 2: {
                    hideLoading();
                    List<LatLng> result = (List<LatLng>) msg.obj;
                    showRoute(result);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1.화면 레이아웃 지정, 먼저 지정한다
        setContentView(R.layout.activity_route_detail_map_naver);
        TrackingUtils.applyTranslucentStatusBar(this, 0, findViewById(R.id.toolbar));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The intent must carry a "bundle" extra or getString throws. A missing uid defaults to
        // "0".
        feedUid = bundle.getString("uid", "0");
        loadingLayout = findViewById(R.id.loadingLayout);
        // 지도 초기화
        MapFragment mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // If the fragment is not found, no map-ready callback is registered here. Otherwise
        // registration takes one of two routes, depending on whether the fragment's l0 is still
        // null.
        if (mapFragment != null) {
            MapView mapView =mapFragment.l0;
            if (mapView == null) {
                mapFragment.k0.add(this);
            } else {
                mapView.addOnMapReadyCallback(this);
            }
        }
        // These lists must exist before the trail detail arrives, because case 1 appends to
        // imageUrls.
        imageUrls = new ArrayList<>();
        pointList = new ArrayList<>();
        overlayList = new ArrayList<>();
        findViewById(R.id.topGuideLayout).setVisibility(View.GONE);// 가이드
        ConstraintLayout mapChgBtnLayout = findViewById(R.id.mapChgBtnLayout);
        TextView mapChgBtn = findViewById(R.id.mapChgBtnBtn);
        mapChgBtnLayout.setVisibility(View.VISIBLE);
        // The map change button is handled by ClickDispatcher code 10, and the button's text view
        // is passed along.
        mapChgBtnLayout.setOnClickListener(new ClickDispatcher(10, this, mapChgBtn));
    }

    @Override
    public final void onMapReady(NaverMap naverMap) {
        // The map is stored first because showRoute later moves this map's camera.
        this.naverMap = naverMap;
        // 지도 UI 설정
        naverMap.c.a(true);
        naverMap.c.b(false);
        UiSettings uiSettings = this.naverMap.c;
        uiSettings.f = false;
        uiSettings.c(true);
        // 지형도
        naverMap.p("mountain", true);
        naverMap.q(MapType.Terrain);
        naverMap.n(0f);
        naverMap.o(0, 100, 0, 0);
        // 경로 그리기
        routeOverlay = new PolylineOverlay();
        routeOverlay.setColor(ContextCompat.getColor(this, R.color.colorPolyline));
        routeOverlay.setWidth(CommonUtils.fourDpToPx(this));
        routeOverlay.setCapType(LineCap.Round);
        routeOverlay.setJoinType(LineJoin.Round);

        // The trail detail is requested only once the map exists, so a fast response can't reach
        // showRoute before naverMap is set.
        showLoading();
        HashMap kv = ApiClient.defaultParams();
        kv.put("uid", feedUid);
        ApiClient.client.create(ApiService.class).getTrailDetail(kv).enqueue(new RouteCallback(this, 0));
    }

    public final void showRoute(List<LatLng> points) {
        // A null or empty list leaves the camera where it is.
        if (points != null && points.size() > 0) {
            // 위치조정
            LatLngBoundsBuilder builder = new LatLngBoundsBuilder(3);
            LatLng startPoint = points.get(0);
            float totalDistance = 0f;
            // 시작점에서 가장 먼 지점까지의 거리
            for (LatLng point : points) {
                float distance = CommonUtils.distanceMeters(
                        startPoint.latitude,
                        startPoint.longitude,
                        point.latitude,
                        point.longitude
                );
                builder.include(point);
                if (totalDistance < distance) {
                    totalDistance = distance;
                }
            }
            // The camera targets the center of the route's bounds, not its start point.
            LatLng center = builder.build().a(); // 좌표
            // Zoom is 16 minus log2(distance / 500 m), truncated to an int. So 500 m gives 16,
            // 2000 m gives 14, and 3000 m gives 13.4, which becomes 13. Each doubling of the
            // distance zooms out one level.
            CameraPosition cameraPosition = new CameraPosition(center, (int) (16.0 - Math.log(totalDistance / 500.0) / Math.log(2.0)), 0.0, 0.0); // 타겟, 줌, 기울기, 베어링
            CameraUpdate cameraUpdate = new CameraUpdate(cameraPosition);
            cameraUpdate.animation = 4;
            cameraUpdate.animationDuration = 2000L;
            // The camera move animates over 2000 ms, and the point list is handed to the
            // TaskDispatcher stored as finishCallback with code 5.
            cameraUpdate.finishCallback = new TaskDispatcher(5, this, points);
            naverMap.l(cameraUpdate);
        }
    }
}
