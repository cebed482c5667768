/*
 * Opens the route map screen with a route kind and id under "bundle" and checks what it draws from
 * the backend rule's replies: polylines, start and stamp markers, and the camera's target and
 * zoom. Static helpers build the start intent, wait on the main looper, filter the map's overlays
 * by type and marker icon, and pick a choice in a start marker's dialog. await and intent are also
 * imported by the famous mountain detail test in this package. FollowReceiver sits on the default
 * EventBus only while one action runs, so it catches just the event that action posts.
 */
package com.dradelix.tracking.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.kakao.sdk.share.ShareClient;
import com.kakao.sdk.template.model.FeedTemplate;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.PolylineOverlay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.BundleUtils;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.MapType;
import obfuscated.app.core.TrackRouteCallback;
import obfuscated.app.core.TrackingUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The route map as the route list opens it: each kind of route drawn from the server's data, the
 * start spot's choices (follow, favourite, share), the blog button, the map type and an error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailNaverMapTest {
    /**
     * As a class rule it wraps all tests of this class once, not each test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /** Idles the main looper until the replies have done what the test waits for. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds; each round sleeps before idling, so
        // replies that arrive during the sleep are run in the same round.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A start intent with the String extras under "bundle", as the app's openActivity puts them. */
    static Intent intent(String... extras) {
        Bundle bundle = new Bundle();
        // Extras come as key, value pairs, so their count must be even; ("route_gb", "m",
        // "mntn_code", "M001") stores two strings.
        for (int i = 0; i < extras.length; i += 2) bundle.putString(extras[i], extras[i + 1]);
        return new Intent().putExtra("bundle", bundle);
    }

    /** The map's overlays of a type, with the icon when they are markers (0: any). */
    static <T extends Overlay> List<T> overlays(NaverMap naverMap, Class<T> type, int icon) {
        List<T> found = new ArrayList<>();
        for (Overlay overlay : naverMap.getOverlays()) {
            // The Marker cast runs only when icon is non-zero, so a non-zero icon must go with a
            // Marker type; icon 0 keeps every overlay of the type.
            if (type.isInstance(overlay) && (icon == 0 || ((Marker) overlay).getIcon().resourceId == icon)) found.add(type.cast(overlay));
        }
        return found;
    }

    /** The map type button switches from the first type and back; the blog button opens the posts. */
    static void switchTypeAndOpenBlogs(BaseActivity screen, NaverMap naverMap, MapType first, MapType second, String name) {
        assertEquals(first, naverMap.g());
        // Two taps must bring the map back to the first type, so the button toggles between the
        // two given types.
        screen.findViewById(R.id.mapChgBtnLayout).performClick();
        assertEquals(second, naverMap.g());
        screen.findViewById(R.id.mapChgBtnLayout).performClick();
        assertEquals(first, naverMap.g());
        screen.findViewById(R.id.blogBtnLayout).performClick();
        // The blog screen receives the route's name under mntn_name.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MountainBlogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getBundleExtra("bundle").getString("mntn_name"));
    }

    /** Receives the follow-route event, as the tracking panel and the main screen do. */
    public static class FollowReceiver {
        public Bundle bundle;

        @Subscribe
        public void onEvent(BundleEvent event) {
            // Only the last event is kept, so a later event posted during the same action would
            // replace the follow one.
            bundle = event.bundle;
        }

        /**
         * Unregisters in finally so a throwing action still leaves no receiver on the bus, then
         * requires follw_route_click "Y" in the kept event.
         */
        static Bundle during(Runnable action) {
            FollowReceiver receiver = new FollowReceiver();
            EventBus.getDefault().register(receiver);
            try {
                action.run();
            } finally {
                EventBus.getDefault().unregister(receiver);
            }
            assertEquals("Y", receiver.bundle.getString("follw_route_click"));
            return receiver.bundle;
        }
    }

    private static ContentDetailNaverMap open(String... extras) throws InterruptedException {
        ContentDetailNaverMap map = Robolectric.buildActivity(ContentDetailNaverMap.class, intent(extras)).setup().get();
        // Ready when the map exists and lat has been set to something other than 0.0.
        await(() -> map.naverMap != null && map.lat != 0.0);
        return map;
    }

    /** Taps the first start-spot marker and picks a choice of its dialog. */
    private static void chooseAtStart(ContentDetailNaverMap map, int choice) {
        // performClick must return true, meaning the marker handled the tap; the tests use choice
        // 0 for favourite, 1 for share and 2 for follow.
        assertTrue(overlays(map.naverMap, Marker.class, R.drawable.icon_mountain_start).get(0).performClick());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    @Test
    public void mountainRouteDrawnAndFollowedFromItsStartSpot() throws InterruptedException {
        // A stored current position lets the follow event carry its distance to the start spot.
        BundleUtils.putString("Latitude", "37.6");
        BundleUtils.putString("Longitude", "127.0");
        ContentDetailNaverMap map = open("route_gb", "m", "mntn_code", "M001");
        List<PolylineOverlay> lines = overlays(map.naverMap, PolylineOverlay.class, 0);
        assertEquals(1, lines.size());
        // Four route points, the last at longitude 126.978.
        assertEquals(4, lines.get(0).getCoords().size());
        assertEquals(126.978, lines.get(0).getCoords().get(3).longitude, 1e-9);
        // The camera on the centre of the route's bounds, at the mountain's zoom.
        assertEquals((37.6621 + 37.6587) / 2, map.naverMap.e().target.latitude, 1e-9);
        assertEquals((127.0118 + 126.978) / 2, map.naverMap.e().target.longitude, 1e-9);
        // The zoom is compared exactly, with no tolerance.
        assertEquals(14.0, map.naverMap.e().zoom, 0.0);
        // One start spot; two stamps, each small and large.
        assertEquals(4, overlays(map.naverMap, Marker.class, R.drawable.icon_stamp).size());

        // Following carries the points, the two stamps as challenge points and the start spot's
        // latitude; the distance is measured from (37.6, 127.0) to (37.6621, 127.0118), and the
        // screen finishes.
        Bundle follow = FollowReceiver.during(() -> chooseAtStart(map, 2));
        List<List<Map<String, Object>>> route = (List) follow.getSerializable("follw_route");
        assertEquals(4, route.get(0).size());
        assertEquals(37.6587, (Double) route.get(0).get(3).get("latitude"), 1e-9);
        assertEquals(2, ((List) follow.getSerializable("challenge_point")).size());
        assertEquals(37.6621, follow.getDouble("follw_latitude"), 1e-9);
        assertEquals(CommonUtils.distanceMeters(37.6, 127.0, 37.6621, 127.0118), follow.getFloat("distance_from_destination"), 0.01f);
        assertTrue(map.isFinishing());
    }

    @Test
    public void strollRouteDrawnFromItsGpxWithZoomForItsSize() throws InterruptedException {
        ContentDetailNaverMap map = open("route_gb", "s", "stroll_uid", "1");
        // The stroll's GPX gives one polyline of ten points.
        assertEquals(10, overlays(map.naverMap, PolylineOverlay.class, 0).get(0).getCoords().size());
        assertEquals((37.546 + 37.543) / 2, map.naverMap.e().target.latitude, 1e-9);
        assertEquals((127.0374 + 127.044) / 2, map.naverMap.e().target.longitude, 1e-9);
        // The zoom is derived by getZoomLevel from the distance between (37.5444, 127.0374) and
        // (37.543, 127.044), the pair the test takes as farthest apart.
        float farthest = CommonUtils.distanceMeters(37.5444, 127.0374, 37.543, 127.044);
        assertEquals(CommonUtils.getZoomLevel(farthest), map.naverMap.e().zoom, 1e-9);
        // The segment's start and end spots.
        assertEquals(2, overlays(map.naverMap, Marker.class, R.drawable.icon_mountain_start).size());
        // A start spot kept as a favourite under the stroll's name.
        chooseAtStart(map, 0);
        // The favourite is stored under the stroll's name, read as mntn_name.
        assertEquals("서울숲 산책길", ((Map<String, String>) TrackingUtils.getFavoriteRoutes().get(0)).get("mntn_name"));
        // An empty segment is passed over: the next one is drawn and the camera moves to it.
        new TrackRouteCallback(map).onResponse(null, Response.success(ResponseBody.create(MediaType.parse("application/gpx+xml"),
                "<gpx><trk><trkseg></trkseg><trkseg><trkpt lat=\"37.55\" lon=\"127.05\"/><trkpt lat=\"37.56\" lon=\"127.06\"/></trkseg></trk></gpx>")));
        // The callback is fed a GPX body directly with a null call; the first trkseg is empty and
        // the second holds two points, so the target should reach their middle, (37.55 + 37.56) /
        // 2 = 37.555.
        await(() -> Math.abs(map.naverMap.e().target.latitude - 37.555) < 1e-9);
        // Two polylines now: the stroll's own and the added segment.
        assertEquals(2, overlays(map.naverMap, PolylineOverlay.class, 0).size());
    }

    @Test
    public void bikeRouteDrawnWithItsWaypointsAsStamps() throws InterruptedException {
        ContentDetailNaverMap map = open("route_gb", "b", "bike_uid", "1");
        // The bike route's polyline has thirteen points.
        assertEquals(13, overlays(map.naverMap, PolylineOverlay.class, 0).get(0).getCoords().size());
        List<Marker> stamps = overlays(map.naverMap, Marker.class, R.drawable.icon_stamp);
        assertEquals(2, stamps.size());
        // Waypoints become stamps; the second one lies at longitude 126.996.
        assertEquals(126.996, stamps.get(1).getPosition().longitude, 1e-9);
        // The camera's longitude is the middle of the route's east and west ends, (127.02 +
        // 126.933) / 2.
        assertEquals((127.02 + 126.933) / 2, map.naverMap.e().target.longitude, 1e-9);
    }

    @Test
    public void startSpotStoredAsFavouriteAndSharedThroughKakaoTalk() throws InterruptedException {
        ContentDetailNaverMap map = open("route_gb", "m", "mntn_code", "M002");
        chooseAtStart(map, 0);
        Map<String, String> favourite = (Map<String, String>) TrackingUtils.getFavoriteRoutes().get(0);
        assertEquals("M002", favourite.get("mntn_code"));
        // The favourite keeps the latitude as a string, "38.165".
        assertEquals("38.165", favourite.get("latitude"));
        assertEquals("설악산 대청봉 코스", favourite.get("mntn_name"));

        // A launcher activity is registered under the talk package so the package manager reports
        // it as launchable.
        ComponentName talk = new ComponentName(ShareClient.TALK_PACKAGE, "Main");
        shadowOf(map.getPackageManager()).addActivityIfNotPresent(talk);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(map.getPackageManager()).addIntentFilterForActivity(talk, launcher);
        chooseAtStart(map, 1);
        // The share choice opens a second list dialog, and its item 0 sends the feed template.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        List<FeedTemplate> shared = ShareClient.Companion.getInstance().getSharedTemplates();
        FeedTemplate last = shared.get(shared.size() - 1);
        // The shared link carries the start spot's coordinates, 38.165 and 128.489.
        assertEquals("https://share.example/routeShare.jsp?latitude=38.165&longitude=128.489", last.getContent().getLink().getWebUrl());
        assertEquals("설악산 대청봉 코스 출발지를 공유하였습니다.", last.getContent().getDescription());
        assertEquals(ShareClient.TALK_PACKAGE, shadowOf(map).getNextStartedActivity().getPackage());
    }

    @Test
    public void mapTypeSwitchesAndBlogButtonOpensTheMountainsPosts() throws InterruptedException {
        ContentDetailNaverMap map = open("route_gb", "m", "mntn_code", "M001");
        // Mountain routes start on Terrain and switch to Satellite.
        switchTypeAndOpenBlogs(map, map.naverMap, MapType.Terrain, MapType.Satellite, "북한산 백운대 코스");
    }

    @Test
    public void unknownRouteShowsTheServersMessage() throws InterruptedException {
        // Built directly rather than through open, whose wait on lat does not fit an error reply;
        // the test waits on the toast instead.
        ContentDetailNaverMap map = Robolectric.buildActivity(ContentDetailNaverMap.class,
                intent("route_gb", "m", "mntn_code", "X9")).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("코스 정보가 없습니다.", ShadowToast.getTextOfLatestToast());
        // The loading layer must be hidden after the error as well.
        assertEquals(android.view.View.GONE, map.loadingLayout.getVisibility());
    }
}
