/*
 * Checks the famous-mountain map under Robolectric against the shared backend. open() starts the
 * activity with a mountain's point, famous_uid and name, waits for the map, and checks the
 * mountain's marker and the camera. The tests then tap a start-spot marker and pick from its
 * dialog (follow, favourite, share), or use the follow button of a mountain without spots. Follow
 * clicks run inside FollowReceiver.during, which returns the bundle that was sent, and they end
 * with the map finishing. The await, intent and overlays helpers and the map-type check come from
 * ContentDetailNaverMapTest.
 */
package com.dradelix.tracking.content;

import static com.dradelix.tracking.content.ContentDetailNaverMapTest.await;
import static com.dradelix.tracking.content.ContentDetailNaverMapTest.intent;
import static com.dradelix.tracking.content.ContentDetailNaverMapTest.overlays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.content.ContentDetailNaverMapTest.FollowReceiver;
import com.naver.maps.map.overlay.Marker;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import obfuscated.app.core.BundleUtils;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.MapType;
import obfuscated.app.core.TrackingUtils;

/** The famous mountain map as the mountain's detail opens it: its marker, start spots and stamps. */
@RunWith(RobolectricTestRunner.class)
public class FamouseMountainMapNaverActivityTest {
    /**
     * As a class rule, one backend wraps all four tests, so state they leave on it is shared.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /** Opens the map of a famous mountain at 북한산's point; uid 1 waits for its spots and stamps. */
    private static FamouseMountainMapNaverActivity open(String famousUid) throws InterruptedException {
        // The intent's extras are given as key and value pairs, all strings; setup() takes the
        // activity through create, start and resume before the checks.
        FamouseMountainMapNaverActivity map = Robolectric.buildActivity(FamouseMountainMapNaverActivity.class,
                intent("latitude", "37.6587", "longitude", "126.978", "famous_uid", famousUid, "mntn_name", "북한산")).setup().get();
        // For uid 1 the wait also needs four overlays, so the start spots and stamps have arrived;
        // any other uid waits only for the map.
        await(() -> map.naverMap != null && (!famousUid.equals("1") || map.naverMap.getOverlays().size() == 4));
        // The mountain's marker, and the camera on it.
        assertEquals(R.drawable.icon_marker, ((Marker) map.naverMap.getOverlays().get(0)).getIcon().resourceId);
        // The camera's target must be the latitude passed in the intent.
        assertEquals(37.6587, map.naverMap.e().target.latitude, 1e-9);
        assertEquals(13.0, map.naverMap.e().zoom, 0.0);
        return map;
    }

    /**
     * Clicks the first start-spot marker; performClick returns true only if a click listener
     * handled it, and the dialog it opens is what the tests pick from next.
     */
    private static void tapStart(FamouseMountainMapNaverActivity map) {
        assertTrue(overlays(map.naverMap, Marker.class, R.drawable.icon_mountain_start).get(0).performClick());
    }

    @Test
    public void startSpotsAndStampsShownAndASpotFollowed() throws InterruptedException {
        // The stored current location is where the follow's distance is measured from, as checked
        // below.
        BundleUtils.putString("Latitude", "37.6");
        BundleUtils.putString("Longitude", "127.0");
        FamouseMountainMapNaverActivity map = open("1");
        assertEquals(2, overlays(map.naverMap, Marker.class, R.drawable.icon_stamp).size());
        assertEquals(View.VISIBLE, map.startLayout.getVisibility());
        // With start spots loaded, the start layout shows and the follow button stays hidden; the
        // mountain without spots reverses this.
        assertEquals(View.GONE, map.followBtn.getVisibility());

        tapStart(map);
        // Item 2 of the start spot's dialog is the follow.
        Bundle follow = FollowReceiver.during(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2));
        assertEquals(37.6621, follow.getDouble("follw_latitude"), 1e-9);
        // The expected distance runs from the stored point (37.6, 127.0) to the spot (37.6621,
        // 127.0118) through the same distanceMeters, within 0.01 m.
        assertEquals(CommonUtils.distanceMeters(37.6, 127.0, 37.6621, 127.0118), follow.getFloat("distance_from_destination"), 0.01f);
        // Both stamps travel with the follow as its challenge points.
        assertEquals(2, ((List) follow.getSerializable("challenge_point")).size());
        assertTrue(map.isFinishing());
    }

    @Test
    public void startSpotStoredAsFavouriteAndSharedThroughTheSystemsShareSheet() throws InterruptedException {
        FamouseMountainMapNaverActivity map = open("1");
        tapStart(map);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Item 0 stores the spot; it is read back as the first favourite route, with mntn_code "0"
        // and the spot's own longitude.
        Map<String, String> favourite = (Map<String, String>) TrackingUtils.getFavoriteRoutes().get(0);
        assertEquals("1", favourite.get("famous_uid"));
        assertEquals("0", favourite.get("mntn_code"));
        assertEquals("127.0118", favourite.get("longitude"));

        tapStart(map);
        // Item 1 opens a second list, whose item 1 shares through the system chooser; the
        // ACTION_SEND intent is the chooser's EXTRA_INTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent send = shadowOf(map).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the mountain's share message, then a link that carries the spot's latitude
        // and longitude.
        assertEquals("북한산 출발지를 공유하였습니다.\nhttps://share.example/routeShare.jsp?latitude=37.6621&longitude=127.0118",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mountainWithoutSpotsFollowedAtItsOwnPoint() throws InterruptedException {
        // Uid 9 yields no spots, so open() waits only for the map and the follow button is shown.
        FamouseMountainMapNaverActivity map = open("9");
        assertEquals(View.VISIBLE, map.followBtn.getVisibility());
        Bundle follow = FollowReceiver.during(() -> map.followBtn.performClick());
        // The follow targets the mountain's own longitude from the intent and reports a distance
        // of 0.
        assertEquals(126.978, follow.getDouble("follw_longitude"), 1e-9);
        assertEquals(0f, follow.getFloat("distance_from_destination"), 0f);
        assertTrue(map.isFinishing());
    }

    @Test
    public void mapTypeSwitchesFromSatelliteAndBlogButtonOpensThePosts() throws InterruptedException {
        FamouseMountainMapNaverActivity map = open("1");
        // The map starts as Satellite, one switch makes it Terrain, and the blog button opens the
        // posts for 북한산.
        ContentDetailNaverMapTest.switchTypeAndOpenBlogs(map, map.naverMap, MapType.Satellite, MapType.Terrain, "북한산");
    }
}
