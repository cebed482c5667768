/*
 * Checks a trail's full map, opened with only the seeded 북한산 trail's uid. The test waits until the
 * route overlay is attached to the map, then checks the overlays: the route's 16 points and an
 * info window at the highest point. The map-type control toggles between Terrain and Satellite,
 * and its label names the type a tap would switch to.
 */
package com.dradelix.tracking.feed;

import static com.dradelix.tracking.feed.FeedScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Overlay;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import obfuscated.app.core.MapType;

/** The trail's full map (FeedDetailMapNaverActivity), opened from the detail's map with the trail's uid. */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailMapNaverActivityTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void trailMapDrawsTheRouteWithItsHighestPointAndSwitchesMapType() throws Exception {
        // Only the uid goes in the "bundle" extra; the activity loads the rest from the server.
        Bundle bundle = new Bundle();
        bundle.putString("uid", FeedScreens.BUKHANSAN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedDetailMapNaverActivity.class).putExtra("bundle", bundle);
        FeedDetailMapNaverActivity activity = Robolectric.buildActivity(FeedDetailMapNaverActivity.class, intent).setup().get();
        // The route is drawn only after the track arrives, so the wait needs the overlay both
        // created and attached.
        waitFor(() -> activity.routeOverlay != null && activity.routeOverlay.getMap() != null);

        // The route between its start and end markers, and the info window at its highest point
        // (the seed track's last, 836 m).
        List<Overlay> overlays = activity.naverMap.getOverlays();
        // Four overlays: the route, its two markers and the info window.
        assertEquals(4, overlays.size());
        assertEquals(16, activity.routeOverlay.getCoords().size());
        // The info window sits at index 1, and its position is the highest point's latitude.
        InfoWindow highest = (InfoWindow) overlays.get(1);
        assertEquals("최고 836.0m", highest.getText().toString());
        assertEquals(37.6587, highest.getPosition().latitude, 1e-9);

        // The map opens as Terrain; each tap on the layout swaps the type.
        assertEquals(MapType.Terrain, activity.naverMap.g());
        TextView mapType = activity.findViewById(R.id.mapChgBtnBtn);
        activity.findViewById(R.id.mapChgBtnLayout).performClick();
        assertEquals(MapType.Satellite, activity.naverMap.g());
        // After switching to Satellite, the button's text offers Terrain, the type the next tap
        // returns to.
        assertEquals(activity.getString(R.string.contentDetail_changeMapTypeTerrainBtn), mapType.getText().toString());
        activity.findViewById(R.id.mapChgBtnLayout).performClick();
        assertEquals(MapType.Terrain, activity.naverMap.g());
    }
}
